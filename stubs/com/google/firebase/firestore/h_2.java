// Stand-in for the minified name of Firestore's Transaction; a_2 is Transaction.Function, whose
// apply runs inside the transaction. Reads come first and see the store as it is; writes are kept
// and committed together once the function returns, unless a document it read changed meanwhile,
// in which case the function runs again (at most five times, as in the real SDK).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class h_2 {
    /** Transaction.Function */
    public interface a_2<TResult> {
        TResult apply(h_2 transaction) throws FirebaseFirestoreException;
    }

    /** The version of each document read, by path (0 for a missing document). */
    final Map<String, Long> readVersions = new HashMap<>();
    final List<MemoryStore.Write> writes = new ArrayList<>();

    h_2() {}

    public DocumentSnapshot get(DocumentReference documentRef) throws FirebaseFirestoreException {
        if (documentRef == null) {
            throw new NullPointerException("Provided DocumentReference must not be null.");
        }
        if (!writes.isEmpty()) {
            throw new FirebaseFirestoreException("Firestore transactions require all reads to be executed "
                    + "before all writes.", FirebaseFirestoreException.Code.INVALID_ARGUMENT);
        }
        MemoryStore store = MemoryStore.instance();
        synchronized (store) {
            readVersions.put(documentRef.path(), store.version(documentRef));
            return new DocumentSnapshot(documentRef, store.read(documentRef));
        }
    }

    public h_2 update(DocumentReference documentRef, Map<String, Object> data) {
        Map<String, Object> updates = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            updates.put(qa.h_2.a(entry.getKey()).toString(), Values.normalize(entry.getValue()));
        }
        writes.add(new MemoryStore.Write(documentRef, MemoryStore.Write.UPDATE, updates));
        return this;
    }
}
