// Stand-in for Firestore's FirestoreClient, with its AsyncQueue; transaction hands a transaction
// to the in-memory server.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.MemoryStore;
import com.google.firebase.firestore.util.AsyncQueue;

public class FirestoreClient {
    public final AsyncQueue asyncQueue = new AsyncQueue();

    /** The stand-in client is never terminated. */
    public void verifyNotTerminated() {}

    public Task<Object> transaction(TransactionFunction updateFunction) {
        return MemoryStore.instance().transaction(updateFunction);
    }
}
