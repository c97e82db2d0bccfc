// Stand-in for Firebase Auth's send-password-reset-email request: the mail of the settings' request
// type goes to the address. The tenant id and the API method name are not used.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.ActionCodeSettings;

public class PasswordResetRequest extends AuthRequest<Void> {
    private final String email;
    private final ActionCodeSettings settings;

    public PasswordResetRequest(String email, ActionCodeSettings settings, String tenantId, String method) {
        this.email = email;
        this.settings = settings;
    }

    @Override
    public Void run(AuthApi server) throws Exception {
        server.sendMail(email, settings.requestType);
        return null;
    }
}
