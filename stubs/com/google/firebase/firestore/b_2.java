// Stand-in for the minified name of Firestore's DocumentSnapshot; the class that does the work.
// DocumentSnapshot is its thin subclass and every snapshot is created as one, so it serves both
// names. a = contains, b = exists, c = get(field), d = get(FieldPath, ServerTimestampBehavior
// a_2), f = getId, h = toObject.
package com.google.firebase.firestore;

import java.util.Map;

public class b_2 {
    /** ServerTimestampBehavior. */
    public enum a_2 {
        NONE, ESTIMATE, PREVIOUS;
    }

    final DocumentReference reference;
    /** The document's fields at read time; null when the document does not exist. */
    final Map<String, Object> data;

    b_2(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    /** exists */
    public boolean b() {
        return data != null;
    }

    /** getId */
    public String f() {
        return reference.id;
    }

    /** contains(field) */
    public boolean a(String field) {
        return data != null && Values.field(data, qa.h_2.a(field).toString()) != Values.MISSING;
    }

    /** get(field): a fresh copy of the value, or null when missing. */
    public Object c(String field) {
        return get(qa.h_2.a(field));
    }

    /** get(fieldPath, serverTimestampBehavior) */
    public Object d(qa.h_2 fieldPath, a_2 serverTimestampBehavior) {
        return get(fieldPath);
    }

    private Object get(qa.h_2 fieldPath) {
        if (data == null) {
            return null;
        }
        if (fieldPath.equals(qa.h_2.c)) {
            return reference.id;
        }
        Object v = Values.field(data, fieldPath.toString());
        return v == Values.MISSING ? null : Values.copy(v);
    }

    /** toObject: the fields mapped onto a new instance of the class, or null when missing. */
    public <T> T h(Class<T> valueType) {
        return data == null ? null : Mapper.toObject(data, valueType);
    }
}
