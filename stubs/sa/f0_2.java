// Stand-in for the minified name of Firestore's util.Executors: f = the executor transaction
// functions run on. The real one is a background pool; here the function runs in place, on the
// client queue's turn on the main looper, so a transaction never races the app's own reads.
package sa;

import java.util.concurrent.Executor;

public final class f0_2 {
    public static final Executor f = Runnable::run;

    private f0_2() {}
}
