// Stand-in for the minified name of Play Core's TaskExecutors: a is the main thread.
package y8;

import java.util.concurrent.Executor;

import playtasks.TaskExecutors;

public final class d_2 {
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private d_2() {}
}
