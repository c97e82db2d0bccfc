// Stand-in for Firebase Auth's create-user-with-email-and-password request; the tenant id is not used.
package api;

public class SignUpRequest extends v6.zc_2<p9.d_2> {
    private final String email;
    private final String password;

    public SignUpRequest(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
    }

    @Override
    public p9.d_2 run(AuthApi server) throws Exception {
        r9.h0_2 created = server.signUp(app, email, password);
        user = created;
        return new r9.c0_2(created);
    }
}
