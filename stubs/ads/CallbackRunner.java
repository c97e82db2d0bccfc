// Stand-in for Guava's callback listener: hands a done future's outcome to the callback.
package ads;

public class CallbackRunner implements Runnable {
    private final PendingFuture future;
    private final FutureListener callback;

    public CallbackRunner(PendingFuture future, FutureListener callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (future.error != null) {
            callback.onError(future.error);
        } else {
            callback.onResult(future.value);
        }
    }
}
