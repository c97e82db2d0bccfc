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
        if (collectionPath == null) {
            throw new NullPointerException("Provided collection path must not be null.");
        }
        return new CollectionReference(this, checkPath(collectionPath, true));
    }

    /** ensureClientConfigured: the client is there from the start. */
    public void b() {}

    /** A collection path (odd number of segments) or document path (even), checked. */
    static String checkPath(String path, boolean collection) {
        String[] segments = path.split("/", -1);
        for (String s : segments) {
            if (s.isEmpty()) {
                throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
            }
        }
        if ((segments.length % 2 == 1) != collection) {
            throw new IllegalArgumentException(collection
                    ? "Invalid collection reference. Collection references must have an odd number of segments, but "
                            + path + " has " + segments.length
                    : "Invalid document reference. Document references must have an even number of segments, but "
                            + path + " has " + segments.length);
        }
        return path;
    }
}
