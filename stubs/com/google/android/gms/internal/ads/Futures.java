// Stand-in for Guava's Futures as the ad SDK uses it: immediateFuture, catchingAsync,
// transformAsync.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

import ads.FailureFallback;
import ads.PendingFuture;

public final class Futures {
    private Futures() {}

    public static PendingFuture immediateFuture(Object value) {
        PendingFuture future = new PendingFuture();
        future.complete(value, null);
        return future;
    }

    /** Follows input, except that a failure of the given type is handed to the fallback. */
    public static PendingFuture catchingAsync(PendingFuture input, Class<? extends Throwable> type, FailureFallback fallback, Executor executor) {
        PendingFuture out = new PendingFuture();
        input.addListener(() -> {
            if (type.isInstance(input.error)) {
                follow(() -> fallback.apply(input.error), out);
            } else {
                out.complete(input.value, input.error);
            }
        }, executor);
        return out;
    }

    /** Follows the future the step gives for input's value; a failure of input passes on. */
    public static PendingFuture transformAsync(PendingFuture input, ChainStep step, Executor executor) {
        PendingFuture out = new PendingFuture();
        input.addListener(() -> {
            if (input.error != null) {
                out.complete(null, input.error);
            } else {
                follow(() -> step.apply(input.value), out);
            }
        }, executor);
        return out;
    }

    private static void follow(java.util.concurrent.Callable<PendingFuture> next, PendingFuture out) {
        try {
            PendingFuture from = next.call();
            from.addListener(() -> out.complete(from.value, from.error), Runnable::run);
        } catch (Throwable e) {
            out.complete(null, e);
        }
    }
}
