// Stand-in for Firebase Auth's FirebaseUser under its real-named twin. p9.g_2 is the minified
// name (a thin subclass with the minified getters); every user object is an r9.h0_2.
package auth;

import com.google.firebase.FirebaseApp;

public abstract class User {
    public FirebaseApp app;
    public String uid;
    /** Null for an anonymous user. */
    public String email;
    public String displayName;
    public boolean anonymous;

    public FirebaseApp getApp() {
        return app;
    }
}
