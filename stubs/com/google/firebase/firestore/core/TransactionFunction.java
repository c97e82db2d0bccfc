// Stand-in for the function Firestore's runTransaction wraps around
// the app's Transaction.Function: it runs the function on the given executor and gives the task
// of its result.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Transaction;

import java.util.concurrent.Executor;
import java.util.function.Function;

public class TransactionFunction implements Function<Transaction, Task<Object>> {
    public final Executor executor;
    @SuppressWarnings("rawtypes")
    public final Transaction.Function updateFunction;

    public TransactionFunction(FirebaseFirestore firestore, Executor executor, Transaction.Function<?> updateFunction) {
        this.executor = executor;
        this.updateFunction = updateFunction;
    }

    @Override
    public Task<Object> apply(Transaction transaction) {
        return Tasks.call(executor, () -> updateFunction.apply(transaction));
    }
}
