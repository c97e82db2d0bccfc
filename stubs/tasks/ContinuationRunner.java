// Stand-in for Play Services' continuation entry: the continuation and the task it completes.
package tasks;

import com.google.android.gms.tasks.Continuation;

public class ContinuationRunner {
    public Continuation continuation;
    public SettableTask resultTask;
}
