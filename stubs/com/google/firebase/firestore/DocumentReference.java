// Stand-in for Firestore's DocumentReference; the class that does the work. Every reference is
// created as its thin subclass a_2 (the minified name). Minified members: b = collection,
// c = get, d = set(data, SetOptions), e = update. Writes and reads go to the in-memory server
// and their tasks complete on the main looper, never inside the call.
package com.google.firebase.firestore;

import android.app.Activity;


public class DocumentReference {
    final FirebaseFirestore firestore;
    /** The path of the collection holding this document. */
    final String collection;
    final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    String path() {
        return collection + "/" + id;
    }

    /** collection(path), below this document. */
    public CollectionReference b(String collectionPath) {
        return new CollectionReference(firestore, path() + "/" + collectionPath);
    }

    /** get(): the snapshot comes typed as whichever snapshot name the caller uses. */
    @SuppressWarnings("unchecked")
    public <T extends b_2> h7.t_2<T> c() {
        return h9.c_2.later(() -> (T) new DocumentSnapshot(this, MemoryStore.instance().read(this)));
    }

    /** set(data, options): with SetOptions.merge() (qa.s_2.c) the fields merge into the document. */
    public h7.t_2<Void> d(Object data, qa.s_2 options) {
        return write(new MemoryStore.Write(this, options.isMerge() ? MemoryStore.Write.MERGE : MemoryStore.Write.SET,
                MemoryStore.Write.data(data)));
    }

    /** update(field, value, moreFieldsAndValues...); fails if there is no document. */
    public h7.t_2<Void> e(String field, Object value, Object... moreFieldsAndValues) {
        return write(new MemoryStore.Write(this, MemoryStore.Write.UPDATE,
                MemoryStore.Write.pairs(field, value, moreFieldsAndValues)));
    }

    private h7.t_2<Void> write(MemoryStore.Write write) {
        return h9.c_2.later(() -> {
            MemoryStore.instance().commit(java.util.Collections.singletonList(write));
            return null;
        });
    }

    /** As above, and stops when the activity stops. */
    public ListenerRegistration addSnapshotListener(Activity activity, qa.f_2<? super DocumentSnapshot> listener) {
        return MemoryStore.instance().listen(this, listener, activity);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).path().equals(path());
    }

    @Override
    public int hashCode() {
        return path().hashCode();
    }

    @Override
    public String toString() {
        return path();
    }
}
