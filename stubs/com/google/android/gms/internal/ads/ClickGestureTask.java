// Stand-in for the ad SDK's custom click gesture, run on the controller's executor.
package com.google.android.gms.internal.ads;

import ads.NativeAdController;

public final class ClickGestureTask implements Runnable {
    private final NativeAdController controller;
    private final boolean direct;

    public ClickGestureTask(NativeAdController controller, boolean direct) {
        this.controller = controller;
        this.direct = direct;
    }

    @Override
    public void run() {
        controller.delegate.performClickGesture(direct);
    }
}
