// Stand-in for the minified name of Firestore's DocumentReference: a thin subclass, the type
// every document reference is created as (see DocumentReference).
package com.google.firebase.firestore;

public class a_2 extends DocumentReference {
    a_2(FirebaseFirestore firestore, String collection, String id) {
        super(firestore, collection, id);
    }
}
