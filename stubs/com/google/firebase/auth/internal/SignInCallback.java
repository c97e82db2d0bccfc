// Stand-in for Firebase Auth's sign-in callback: see AuthCallback.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseAuth;

public class SignInCallback extends AuthCallback {
    public SignInCallback(FirebaseAuth auth) {
        super(auth);
    }
}
