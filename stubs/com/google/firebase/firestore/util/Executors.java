// Stand-in for Firestore's util.Executors: BACKGROUND_EXECUTOR is the executor transaction
// functions run on. The real one is a background pool; here the function runs in place, on the
// client queue's turn on the main looper, so a transaction never races the app's own reads.
package com.google.firebase.firestore.util;

import java.util.concurrent.Executor;

public final class Executors {
    public static final Executor BACKGROUND_EXECUTOR = Runnable::run;

    private Executors() {}
}
