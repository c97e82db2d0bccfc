// Stand-in for the minified name of Firestore's SetOptions: c = merge().
package qa;

public final class s_2 {
    public static final s_2 c = new s_2(true);

    private final boolean merge;

    private s_2(boolean merge) {
        this.merge = merge;
    }

    public boolean isMerge() {
        return merge;
    }
}
