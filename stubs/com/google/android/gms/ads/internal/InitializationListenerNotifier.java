// Stand-in for the Runnable Google Mobile Ads posts to answer an initialization listener when
// initialization is unavailable: it hands over the status.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitializationListenerNotifier implements Runnable {
    public final MobileAdsSettings settings;
    public final OnInitializationCompleteListener listener;

    public InitializationListenerNotifier(MobileAdsSettings settings, OnInitializationCompleteListener listener) {
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(settings.getInitializationStatus());
    }
}
