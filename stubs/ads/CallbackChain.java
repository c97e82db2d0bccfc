// Stand-in for the ad SDK's callback chain: the executor its steps run on.
package ads;

import java.util.concurrent.Executor;

public class CallbackChain {
    public Executor executor;

    public static void notifyFailed(CallbackChain chain) {}
}
