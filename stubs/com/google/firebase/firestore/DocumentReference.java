// Stand-in for Firestore's DocumentReference. Writes and reads go to the in-memory server and
// their tasks complete on the main looper, never inside the call.
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;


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

    /** A collection below this document. */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path() + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return stubs.Network.later(() -> new DocumentSnapshot(this, MemoryStore.instance().read(this)));
    }

    /** With SetOptions.merge() the fields merge into the document. */
    public Task<Void> set(Object data, SetOptions options) {
        return write(new MemoryStore.Write(this, options.isMerge() ? MemoryStore.Write.MERGE : MemoryStore.Write.SET,
                MemoryStore.Write.data(data)));
    }

    /** Fails if there is no document. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        // An odd count of extra arguments is not checked here and fails with
        // ArrayIndexOutOfBoundsException in Write.pairs, where Firestore throws
        // IllegalArgumentException.
        return write(new MemoryStore.Write(this, MemoryStore.Write.UPDATE,
                MemoryStore.Write.pairs(field, value, moreFieldsAndValues)));
    }

    private Task<Void> write(MemoryStore.Write write) {
        return stubs.Network.later(() -> {
            MemoryStore.instance().commit(java.util.Collections.singletonList(write));
            return null;
        });
    }

    /** As above, and stops when the activity stops. */
    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<? super DocumentSnapshot> listener) {
        return MemoryStore.instance().listen(this, listener, activity);
    }

    @Override
    public boolean equals(Object o) {
        // Equality goes by path only; Firestore also compares the owning FirebaseFirestore
        // instance.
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
