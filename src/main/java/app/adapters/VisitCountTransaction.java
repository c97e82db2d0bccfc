package app.adapters;

import com.google.firebase.firestore.a_2;
import com.google.firebase.firestore.h_2;

import java.util.HashMap;

/**
 * Carries the adapter, position, update map and both recipe references into the visit-count
 * transaction built in IxnoroClickListener.
 */
public final class VisitCountTransaction implements h_2.a_2 {
    public final IxnoroAdapter adapter;
    public final a_2 weekIxnoroRef;
    public final int position;
    public final HashMap updates;
    public final a_2 ixnoroRef;

    public VisitCountTransaction(IxnoroAdapter adapter, a_2 weekIxnoroRef, int position, HashMap updates, a_2 ixnoroRef) {
        this.adapter = adapter;
        this.weekIxnoroRef = weekIxnoroRef;
        this.position = position;
        this.updates = updates;
        this.ixnoroRef = ixnoroRef;
    }
}
