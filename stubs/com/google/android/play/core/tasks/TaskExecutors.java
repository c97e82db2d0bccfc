// Stand-in for Play Core's TaskExecutors: listeners run on the main looper (DEFAULT too).
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

import stubs.ads.NoFill;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            NoFill.post(command);
        }
    };

    public static final Executor DEFAULT = MAIN_THREAD;

    private TaskExecutors() {}
}
