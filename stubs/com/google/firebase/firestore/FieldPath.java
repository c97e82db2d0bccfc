// Stand-in for Firestore's FieldPath: a dotted field path, or documentId() for a document's id.
package com.google.firebase.firestore;

public final class FieldPath {
    /** The special path that names a document's id. */
    private static final FieldPath DOCUMENT_ID = new FieldPath("#id");

    private final String path;

    private FieldPath(String path) {
        this.path = path;
    }

    public static FieldPath documentId() {
        return DOCUMENT_ID;
    }

    public static FieldPath fromDotSeparatedPath(String dotSeparatedPath) {
        // No validation: an empty or "a..b" path is kept as given, where Firestore throws
        // IllegalArgumentException.
        return new FieldPath(dotSeparatedPath);
    }

    /** The dot-separated form ("#id" for documentId()). */
    @Override
    public String toString() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldPath && ((FieldPath) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
