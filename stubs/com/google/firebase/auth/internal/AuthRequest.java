// Stand-in for the base of Firebase Auth's API requests: the app, the user, the callbacks on
// success and on failure. run() is what the stand-in server (AuthApi) does for the request; one
// that signs someone in sets user.
package com.google.firebase.auth.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;

public abstract class AuthRequest<R> {
    public FirebaseApp app;
    public FirebaseUser user;
    public AuthCallback onSuccess;
    public AuthCallback onFailure;

    public void setApp(FirebaseApp app) {
        this.app = app;
    }

    public void setUser(FirebaseUser user) {
        this.user = user;
    }

    public void setCallback(AuthCallback callback) {
        onSuccess = callback;
    }

    public void setFailureCallback(AuthCallback callback) {
        onFailure = callback;
    }

    public abstract R run(AuthApi server) throws Exception;
}
