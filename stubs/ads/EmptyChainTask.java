// Stand-in for the ad SDK's task for a chain with no steps: reports success with no value.
package ads;

public class EmptyChainTask implements Runnable {
    private final FutureListener listener;

    public EmptyChainTask(FutureListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onResult(null);
    }
}
