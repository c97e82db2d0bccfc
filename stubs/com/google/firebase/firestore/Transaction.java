// Stand-in for Firestore's Transaction; its Function's apply runs inside the transaction. Reads
// see the store as it is; writes are kept and committed together once the function returns
// (see MemoryStore.transaction).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Transaction {
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    final List<MemoryStore.Write> writes = new ArrayList<>();

    Transaction() {}

    public DocumentSnapshot get(DocumentReference documentRef) {
        // No order is enforced here; Firestore fails a transaction that reads a document after it
        // has written, since all reads must come first.
        return new DocumentSnapshot(documentRef, MemoryStore.instance().read(documentRef));
    }

    public Transaction update(DocumentReference documentRef, Map<String, Object> data) {
        Map<String, Object> updates = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            updates.put(entry.getKey(), Values.normalize(entry.getValue()));
        }
        writes.add(new MemoryStore.Write(documentRef, MemoryStore.Write.UPDATE, updates));
        return this;
    }
}
