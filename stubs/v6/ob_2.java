// Stand-in for Firebase Auth's sign-in-anonymously request (minified); the tenant id is not used.
package v6;

public class ob_2 extends zc_2<p9.d_2> {
    public ob_2(String tenantId) {
    }

    @Override
    public p9.d_2 run(api.AuthApi server) {
        r9.h0_2 signedIn = server.signInAnonymously(app);
        user = signedIn;
        return new r9.c0_2(signedIn);
    }
}
