// Stand-in for the minified name of Firestore's QueryDocumentSnapshot: a thin subclass, the type
// every query result document is created as (h = toObject, c = get are inherited from b_2).
package com.google.firebase.firestore;

import java.util.Map;

public class f_2 extends QueryDocumentSnapshot {
    f_2(DocumentReference reference, Map<String, Object> data) {
        super(reference, data);
    }
}
