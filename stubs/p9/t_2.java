// Stand-in for Firebase Auth's UserProfileChangeRequest (minified): the new name and whether it
// is to be removed (the photo is not kept: nothing reads it).
package p9;

public class t_2 {
    public final String displayName;
    public final boolean removeDisplayName;

    public t_2(String displayName, String photoUri, boolean removeDisplayName, boolean removePhotoUri) {
        this.displayName = displayName;
        this.removeDisplayName = removeDisplayName;
    }
}
