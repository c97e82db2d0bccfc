package app.adapters;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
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

    /**
     * Adds one to "visitcount" of the recipe in both collections (updates holds the increment).
     * Both documents are read first, as transactions require, so that a recipe missing from
     * "WeekObsatia" (or "Obsatia") is skipped there instead of failing the whole update.
     */
    @Override
    public Object apply(h_2 transaction) throws FirebaseFirestoreException {
        DocumentSnapshot ixnoro = transaction.get(ixnoroRef);
        DocumentSnapshot weekIxnoro = transaction.get(weekIxnoroRef);
        if (ixnoro.b()) {
            transaction.update(ixnoroRef, updates);
        }
        if (weekIxnoro.b()) {
            transaction.update(weekIxnoroRef, updates);
        }
        return null;
    }
}
