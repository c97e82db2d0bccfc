// Stand-in for Firebase Auth's AuthResult; every result is made as an internal.AuthResultImpl.
package com.google.firebase.auth;

public abstract class AuthResult {
    private final FirebaseUser user;

    protected AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
