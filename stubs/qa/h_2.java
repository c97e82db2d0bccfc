// Stand-in for the minified name of Firestore's FieldPath: a = fromDotSeparatedPath,
// c = documentId().
package qa;

public final class h_2 {
    /** The special path that names a document's id. */
    public static final h_2 c = new h_2("#id");

    private final String path;

    private h_2(String path) {
        this.path = path;
    }

    public static h_2 a(String dotSeparatedPath) {
        return new h_2(dotSeparatedPath);
    }

    /** The dot-separated form ("#id" for documentId()). */
    @Override
    public String toString() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h_2 && ((h_2) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
