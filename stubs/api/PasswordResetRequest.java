// Stand-in for Firebase Auth's send-password-reset-email request: the mail of the settings' request
// type goes to the address. The tenant id and the API method name are not used.
package api;

import auth.ActionSettings;

public class PasswordResetRequest extends v6.zc_2<Void> {
    private final String email;
    private final ActionSettings settings;

    public PasswordResetRequest(String email, ActionSettings settings, String tenantId, String method) {
        this.email = email;
        this.settings = settings;
    }

    @Override
    public Void run(AuthApi server) throws Exception {
        server.sendMail(email, settings.requestType);
        return null;
    }
}
