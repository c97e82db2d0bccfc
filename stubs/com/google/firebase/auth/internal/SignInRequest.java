// Stand-in for Firebase Auth's sign-in-with-email-and-password request; the tenant id is not used.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthResult;

public class SignInRequest extends AuthRequest<AuthResult> {
    private final String email;
    private final String password;

    public SignInRequest(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
    }

    @Override
    public AuthResult run(AuthApi server) throws Exception {
        FirebaseUserImpl signedIn = server.signIn(app, email, password);
        user = signedIn;
        return new AuthResultImpl(signedIn);
    }
}
