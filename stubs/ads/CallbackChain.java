// Stand-in for the ad SDK's callback chain: the executor its steps run on; failed once any fails.
package ads;

import java.util.concurrent.Executor;

public class CallbackChain {
    public Executor executor;
    public boolean failed;

    public static void notifyFailed(CallbackChain chain) {
        chain.failed = true;
    }
}
