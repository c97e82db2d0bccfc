// Stand-in for the minified name of Firestore's FirestoreClient: c = verifyNotTerminated,
// d = its AsyncQueue; transaction hands a transaction to the in-memory server.
package sa;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.MemoryStore;

public class o_2 {
    public final za.a_2 d = new za.a_2();

    /** verifyNotTerminated: the stand-in client is never terminated. */
    public void c() {}

    public Task<Object> transaction(z4.a_2 updateFunction) {
        return MemoryStore.instance().transaction(updateFunction);
    }
}
