// Stand-in for the minified name of Play Core's Task: a(executor, listener) is
// addOnSuccessListener. The task itself is TaskResult.
package y8;

import java.util.concurrent.Executor;

import playtasks.SuccessListener;
import playtasks.TaskResult;

public class i_2<T> extends TaskResult<T> {
    public i_2<T> a(Executor executor, SuccessListener<? super T> listener) {
        addOnSuccessListener(executor, listener);
        return this;
    }
}
