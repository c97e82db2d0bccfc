package app.adapters;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

import java.util.HashMap;

/**
 * Carries the adapter, position, update map and both recipe references into the visit-count
 * transaction built in IxnoroClickListener.
 */
public final class VisitCountTransaction implements Transaction.Function {
    public final IxnoroAdapter adapter;
    public final DocumentReference weekIxnoroRef;
    public final int position;
    public final HashMap updates;
    public final DocumentReference ixnoroRef;

    public VisitCountTransaction(IxnoroAdapter adapter, DocumentReference weekIxnoroRef, int position, HashMap updates, DocumentReference ixnoroRef) {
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
    public Object apply(Transaction transaction) throws FirebaseFirestoreException {
        DocumentSnapshot ixnoro = transaction.get(ixnoroRef);
        DocumentSnapshot weekIxnoro = transaction.get(weekIxnoroRef);
        if (ixnoro.exists()) {
            transaction.update(ixnoroRef, updates);
        }
        if (weekIxnoro.exists()) {
            transaction.update(weekIxnoroRef, updates);
        }
        return null;
    }
}
