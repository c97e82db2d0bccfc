// Stand-in for Firebase Auth's create-user-with-email-and-password request; the tenant id is not used.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthResult;

public class SignUpRequest extends AuthRequest<AuthResult> {
    private final String email;
    private final String password;

    public SignUpRequest(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
    }

    @Override
    public AuthResult run(AuthApi server) throws Exception {
        FirebaseUserImpl created = server.signUp(app, email, password);
        user = created;
        return new AuthResultImpl(created);
    }
}
