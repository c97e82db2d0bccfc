// Stand-in for the Callable that Firestore's runTransaction builds by hand: it starts the
// transaction on the client and gives the task of its result.
package com.google.firebase.firestore.core;

import java.util.concurrent.Callable;

public class TransactionCallable implements Callable<Object> {
    private final FirestoreClient client;
    private final TransactionFunction updateFunction;

    public TransactionCallable(FirestoreClient client, TransactionFunction updateFunction) {
        this.client = client;
        this.updateFunction = updateFunction;
    }

    @Override
    public Object call() throws Exception {
        return client.transaction(updateFunction);
    }
}
