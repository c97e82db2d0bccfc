// Stand-in for Firebase Auth's internal request callback (p9.h0_2 and p9.g0_2 are minified twins):
// the user a request signed in or refreshed becomes the auth's current user; a request that finds
// the user's account gone signs that user out.
package auth;

import com.google.firebase.auth.FirebaseAuth;

import api.AuthApi;

public class AuthCallback {
    protected final FirebaseAuth auth;

    public AuthCallback(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void signedIn(User user) {
        auth.f = (p9.g_2) user;
    }

    public void failed(User user, Exception e) {
        if (user != null && auth.f != null && auth.f.uid.equals(user.uid)
                && AuthApi.USER_NOT_FOUND.equals(e.getMessage())) {
            auth.d();
        }
    }
}
