// Stand-in for Firestore's DocumentSnapshot: a thin subclass of b_2 (the minified name, which
// does the work), so a snapshot serves code written against either name.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot extends b_2 {
    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        super(reference, data);
    }
}
