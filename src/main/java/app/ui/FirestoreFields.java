package app.ui;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.Objects;

/**
 * Utility methods for retrieving Firestore fields.
 */
public final class FirestoreFields {

    /**
     * Returns the string representation of a field, failing fast if the field is missing.
     */
    public static String getStringField(QueryDocumentSnapshot snapshot, String field) {
        // A missing or null field throws NullPointerException rather than yielding the string
        // "null".
        Object value = snapshot.get(field);
        Objects.requireNonNull(value);
        return value.toString();
    }
}
