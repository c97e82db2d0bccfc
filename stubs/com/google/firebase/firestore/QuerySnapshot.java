// Stand-in for Firestore's QuerySnapshot: a query's result documents in order, iterable as f_2
// (QueryDocumentSnapshot); g = getDocuments. Results are created as its thin subclass g_2.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<f_2> {
    final List<f_2> documents;

    QuerySnapshot(List<f_2> documents) {
        this.documents = Collections.unmodifiableList(new ArrayList<>(documents));
    }

    /** getDocuments: a new ArrayList of the documents. */
    public List<DocumentSnapshot> g() {
        return new ArrayList<>(documents);
    }

    public int size() {
        return documents.size();
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    @Override
    public Iterator<f_2> iterator() {
        return documents.iterator();
    }
}
