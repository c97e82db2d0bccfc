// Stand-in for the ad SDK's chain step: once the chain so far is done, the chain follows this
// step's future.
package com.google.android.gms.internal.ads;

import ads.CallbackChain;
import ads.FutureListener;
import ads.PendingFuture;

public class ChainStep {
    private final PendingFuture step;

    public ChainStep(CallbackChain chain, FutureListener listener, PendingFuture step) {
        this.step = step;
    }

    public PendingFuture apply(Object previous) {
        return step;
    }
}
