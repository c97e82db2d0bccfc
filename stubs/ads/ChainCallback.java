// Stand-in for the ad SDK's end-of-chain callback: hands the outcome to the listener; a failure
// also marks the chain failed.
package ads;

public class ChainCallback implements FutureListener {
    private final CallbackChain chain;
    private final FutureListener listener;

    public ChainCallback(CallbackChain chain, FutureListener listener) {
        this.chain = chain;
        this.listener = listener;
    }

    @Override
    public void onResult(Object result) {
        listener.onResult(result);
    }

    @Override
    public void onError(Throwable error) {
        listener.onError(error);
        CallbackChain.notifyFailed(chain);
    }
}
