// Stand-in for the minified name of the function Firestore's runTransaction wraps around
// the app's Transaction.Function: it runs the function on the given executor and gives the task
// of its result.
package z4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.h_2;

import java.util.concurrent.Executor;
import java.util.function.Function;

public class a_2 implements Function<h_2, Task<Object>> {
    public final Executor executor;
    @SuppressWarnings("rawtypes")
    public final h_2.a_2 updateFunction;

    public a_2(FirebaseFirestore firestore, Executor executor, h_2.a_2<?> updateFunction) {
        this.executor = executor;
        this.updateFunction = updateFunction;
    }

    @Override
    public Task<Object> apply(h_2 transaction) {
        return Tasks.call(executor, () -> updateFunction.apply(transaction));
    }
}
