// Stand-in for the minified name of Firestore's Query: a thin subclass of Query, the type every
// query is created as, so it serves both names. a_2 is the minified name of Query.Direction: its
// constants are Query.Direction's own, so orderBy takes either spelling.
package com.google.firebase.firestore;

public class e_2 extends Query {
    public static final class a_2 {
        public static final Query.Direction ASCENDING = Query.Direction.ASCENDING;
        public static final Query.Direction DESCENDING = Query.Direction.DESCENDING;

        private a_2() {}
    }

    e_2(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    e_2(Query other) {
        super(other);
    }
}
