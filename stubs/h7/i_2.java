// Stand-in for the minified name of Play Services' TaskExecutors; a is the main thread.
package h7;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class i_2 {
    public static final Executor a = TaskExecutors.MAIN_THREAD;
}
