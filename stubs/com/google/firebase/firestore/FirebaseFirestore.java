// Stand-in for FirebaseFirestore, in front of the in-memory server (MemoryStore); its client
// (FirestoreClient) has the queue that runs transactions. reset() empties the store (for tests).
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.FirestoreClient;


public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** The client: its queue (d.a) runs transactions on the main looper. */
    public final FirestoreClient client = new FirestoreClient();

    FirebaseFirestore() {}

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /** Empties the store and drops every snapshot listener; the stub data is not read again. */
    public static void reset() {
        MemoryStore.reset();
    }

    /** e.g. "Obsatia" or "Ads/InterAds/SlideShowAds". */
    public CollectionReference collection(String collectionPath) {
        // No segment-count check: a document path such as "a/b" is taken as a collection, where
        // Firestore throws IllegalArgumentException.
        return new CollectionReference(this, collectionPath);
    }

    /** The client is there from the start. */
    public void ensureClientConfigured() {}
}
