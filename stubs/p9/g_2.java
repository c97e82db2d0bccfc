// Stand-in for the minified name of Firebase Auth's FirebaseUser: T displayName, U email, Y uid,
// Z isAnonymous, a0 app. A thin subclass of auth.User.
package p9;

import com.google.firebase.FirebaseApp;

public abstract class g_2 extends auth.User {
    public String T() {
        return displayName;
    }

    public String U() {
        return email;
    }

    public String Y() {
        return uid;
    }

    public boolean Z() {
        return anonymous;
    }

    public FirebaseApp a0() {
        return app;
    }
}
