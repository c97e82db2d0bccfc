// Stand-in for Firebase Auth's FirebaseUser; every user object is an internal.FirebaseUserImpl.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

public abstract class FirebaseUser {
    public FirebaseApp app;
    public String uid;
    /** Null for an anonymous user. */
    public String email;
    public String displayName;
    public boolean anonymous;

    public FirebaseApp getApp() {
        return app;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}
