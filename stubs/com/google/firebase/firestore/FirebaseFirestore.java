// Stand-in for FirebaseFirestore, in front of the in-memory server (MemoryStore). Minified
// members: c = getInstance, a = collection, b = ensureClientConfigured, i = the client (sa.o_2)
// whose queue runs transactions. reset() empties the store (for tests).
package com.google.firebase.firestore;


public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** The client: its queue (d.a) runs transactions on the main looper. */
    public final sa.o_2 i = new sa.o_2();

    FirebaseFirestore() {}

    public static synchronized FirebaseFirestore c() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public static FirebaseFirestore getInstance() {
        return c();
    }

    /** Empties the store and drops every snapshot listener; the stub data is not read again. */
    public static void reset() {
        MemoryStore.reset();
    }

    /** collection(path), e.g. "Obsatia" or "Ads/InterAds/SlideShowAds". */
    public CollectionReference a(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** ensureClientConfigured: the client is there from the start. */
    public void b() {}
}
