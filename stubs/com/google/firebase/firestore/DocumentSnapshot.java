// Stand-in for Firestore's DocumentSnapshot: a document's fields as read (none when it does not exist).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    public enum ServerTimestampBehavior {
        NONE, ESTIMATE, PREVIOUS;
    }

    final DocumentReference reference;
    /** The document's fields at read time; null when the document does not exist. */
    final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return reference.id;
    }

    public boolean contains(String field) {
        return data != null && Values.field(data, FieldPath.fromDotSeparatedPath(field).toString()) != Values.MISSING;
    }

    /** A fresh copy of the value, or null when missing. */
    public Object get(String field) {
        return get(FieldPath.fromDotSeparatedPath(field));
    }

    public Object get(FieldPath fieldPath, ServerTimestampBehavior serverTimestampBehavior) {
        // The behavior is ignored here, unlike Firestore, which uses it for pending server
        // timestamps.
        return get(fieldPath);
    }

    private Object get(FieldPath fieldPath) {
        if (data == null) {
            return null;
        }
        if (fieldPath.equals(FieldPath.documentId())) {
            return reference.id;
        }
        Object v = Values.field(data, fieldPath.toString());
        return v == Values.MISSING ? null : Values.copy(v);
    }

    /** The fields mapped onto a new instance of the class, or null when missing. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : Mapper.toObject(data, valueType);
    }
}
