// Stand-in for Firestore's CollectionReference: a query over a whole collection; p = document.
package com.google.firebase.firestore;

public class CollectionReference extends e_2 {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    /**
     * document(path): a path relative to this collection ("id", or "id/sub/id2"). The type is
     * spelled out because inside this class a_2 means the inherited e_2.a_2 (Direction).
     */
    public com.google.firebase.firestore.a_2 p(String documentPath) {
        String full = path + "/" + documentPath;
        int slash = full.lastIndexOf('/');
        return new com.google.firebase.firestore.a_2(firestore, full.substring(0, slash), full.substring(slash + 1));
    }
}
