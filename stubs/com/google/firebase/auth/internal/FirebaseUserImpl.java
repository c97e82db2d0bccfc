// Stand-in for Firebase Auth's FirebaseUser implementation: the class of every user object.
package com.google.firebase.auth.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;

public class FirebaseUserImpl extends FirebaseUser {
    /** Whether the last sign-in created the account. */
    public boolean isNewUser;

    public FirebaseUserImpl(FirebaseApp app, String uid) {
        this.app = app;
        this.uid = uid;
    }
}
