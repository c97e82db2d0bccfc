// Stand-in for Firebase Auth's internal request callback (SignInCallback and UserCallback are its kinds):
// the user a request signed in or refreshed becomes the auth's current user; a request that finds
// the user's account gone signs that user out.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;


public class AuthCallback {
    protected final FirebaseAuth auth;

    public AuthCallback(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void signedIn(FirebaseUser user) {
        auth.currentUser = user;
    }

    public void failed(FirebaseUser user, Exception e) {
        if (user != null && auth.currentUser != null && auth.currentUser.uid.equals(user.uid)
                && AuthApi.USER_NOT_FOUND.equals(e.getMessage())) {
            auth.signOut();
        }
    }
}
