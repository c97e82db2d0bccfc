// Stand-in for Firebase Auth's UserProfileChangeRequest: the new name and whether it
// is to be removed (the photo is not kept: nothing reads it).
package com.google.firebase.auth;

public class UserProfileChangeRequest {
    public final String displayName;
    public final boolean removeDisplayName;

    public UserProfileChangeRequest(String displayName, String photoUri, boolean removeDisplayName, boolean removePhotoUri) {
        this.displayName = displayName;
        this.removeDisplayName = removeDisplayName;
    }
}
