// Stand-in for the minified name of Firestore's QuerySnapshot: a thin subclass, the type every
// query result is created as, so it serves code written against either name.
package com.google.firebase.firestore;

import java.util.List;

public class g_2 extends QuerySnapshot {
    g_2(List<f_2> documents) {
        super(documents);
    }
}
