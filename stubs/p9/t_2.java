// Stand-in for Firebase Auth's UserProfileChangeRequest (minified): the new name and photo, and
// whether each is to be removed.
package p9;

public class t_2 {
    public final String displayName;
    public final String photoUri;
    public final boolean removeDisplayName;
    public final boolean removePhotoUri;

    public t_2(String displayName, String photoUri, boolean removeDisplayName, boolean removePhotoUri) {
        this.displayName = displayName;
        this.photoUri = photoUri;
        this.removeDisplayName = removeDisplayName;
        this.removePhotoUri = removePhotoUri;
    }
}
