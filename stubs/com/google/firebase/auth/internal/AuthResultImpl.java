// Stand-in for Firebase Auth's AuthResult implementation: the class of every result.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthResult;

public class AuthResultImpl extends AuthResult {
    public AuthResultImpl(FirebaseUserImpl user) {
        super(user);
    }
}
