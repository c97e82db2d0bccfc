// Stand-in for Firebase Auth's sign-in-with-email-and-password request; the tenant id is not used.
package api;

import auth.AuthResult;

public class SignInRequest extends v6.zc_2<AuthResult> {
    private final String email;
    private final String password;

    public SignInRequest(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
    }

    @Override
    public AuthResult run(AuthApi server) throws Exception {
        r9.h0_2 signedIn = server.signIn(app, email, password);
        user = signedIn;
        return new r9.c0_2(signedIn);
    }
}
