// Stand-in for Firebase Auth's callback for requests about a signed-in user (profile update,
// reload): see AuthCallback. The int picks a variant of merged code; the
// app passes 1 only.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseAuth;

public class UserCallback extends AuthCallback {
    public UserCallback(FirebaseAuth auth, int variant) {
        super(auth);
    }
}
