// Stand-in for Firestore's CollectionReference: a query over a whole collection.
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    /**
     * document(path): a path relative to this collection ("id", or "id/sub/id2"). The type is
     * spelled out because inside this class DocumentReference means the inherited Query.Direction (Direction).
     */
    public DocumentReference document(String documentPath) {
        // No segment-count check: "id/sub" gives a reference to document "sub" in collection
        // "<path>/id", where Firestore throws IllegalArgumentException.
        String full = path + "/" + documentPath;
        int slash = full.lastIndexOf('/');
        return new DocumentReference(firestore, full.substring(0, slash), full.substring(slash + 1));
    }
}
