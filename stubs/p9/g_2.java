// Stand-in for the minified name of Firebase Auth's FirebaseUser: T displayName, U email, Y uid,
// Z isAnonymous, a0 app. A thin subclass of auth.User.
package p9;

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

    public h9.c_2 a0() {
        return app;
    }
}
