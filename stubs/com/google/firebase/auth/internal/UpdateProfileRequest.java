// Stand-in for Firebase Auth's update-profile request: changes the name and photo of
// the account of the request's user, and that user object with it.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.UserProfileChangeRequest;

public class UpdateProfileRequest extends AuthRequest<Void> {
    private final UserProfileChangeRequest change;

    public UpdateProfileRequest(UserProfileChangeRequest change) {
        this.change = change;
    }

    @Override
    public Void run(AuthApi server) throws Exception {
        server.updateProfile(user, change);
        return null;
    }
}
