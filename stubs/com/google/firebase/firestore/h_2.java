// Stand-in for the minified name of Firestore's Transaction; a_2 is Transaction.Function, whose
// apply runs inside the transaction. Reads see the store as it is; writes are kept and committed
// together once the function returns (see MemoryStore.transaction).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class h_2 {
    /** Transaction.Function */
    public interface a_2<TResult> {
        TResult apply(h_2 transaction) throws FirebaseFirestoreException;
    }

    final List<MemoryStore.Write> writes = new ArrayList<>();

    h_2() {}

    public DocumentSnapshot get(DocumentReference documentRef) {
        return new DocumentSnapshot(documentRef, MemoryStore.instance().read(documentRef));
    }

    public h_2 update(DocumentReference documentRef, Map<String, Object> data) {
        Map<String, Object> updates = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            updates.put(entry.getKey(), Values.normalize(entry.getValue()));
        }
        writes.add(new MemoryStore.Write(documentRef, MemoryStore.Write.UPDATE, updates));
        return this;
    }
}
