// Stand-in for Firebase Auth's sign-in-anonymously request; the tenant id is not used.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthResult;

public class SignInAnonymouslyRequest extends AuthRequest<AuthResult> {
    public SignInAnonymouslyRequest(String tenantId) {
    }

    @Override
    public AuthResult run(AuthApi server) {
        FirebaseUserImpl signedIn = server.signInAnonymously(app);
        user = signedIn;
        return new AuthResultImpl(signedIn);
    }
}
