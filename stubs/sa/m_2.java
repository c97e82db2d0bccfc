// Stand-in for the minified name of a Callable the code builds by hand.
// Firestore: m_2(client, updateFunction) is FirestoreClient.transaction's callable; it runs the
// transaction and gives the task of its result.
package sa;

import java.util.concurrent.Callable;

public class m_2 implements Callable<Object> {
    // Firestore transaction.
    private o_2 client;
    private z4.a_2 updateFunction;

    public m_2(o_2 client, z4.a_2 updateFunction) {
        this.client = client;
        this.updateFunction = updateFunction;
    }

    @Override
    public Object call() throws Exception {
        if (client != null) {
            return client.transaction(updateFunction);
        }
        throw new IllegalStateException("sa.m_2: nothing to call");
    }
}
