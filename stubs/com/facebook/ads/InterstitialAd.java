// Stand-in for Facebook Audience Network's InterstitialAd: loadAd(buildLoadAdConfig()
// .withAdListener(l).build()). No ad ever fills: l.onError(ad, AdError.NO_FILL) is called on
// the main looper NoFill.DELAY_MS later, never inside loadAd; destroy() cancels it. show()
// returns false (nothing loaded).
package com.facebook.ads;

import android.content.Context;

import stubs.ads.NoFill;

public class InterstitialAd implements Ad {
    /** The built load configuration. */
    public interface InterstitialLoadAdConfig {}

    public interface InterstitialAdLoadConfigBuilder {
        InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener);

        InterstitialAdLoadConfigBuilder withBid(String bid);

        InterstitialLoadAdConfig build();
    }

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new Config();
    }

    public void loadAd() {
        load();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        if (config instanceof Config) {
            listener = ((Config) config).listener;
        }
        load();
    }

    private void load() {
        final InterstitialAdListener l = listener;
        if (l == null || destroyed) {
            return;
        }
        NoFill.later(this, new Runnable() {
            @Override
            public void run() {
                l.onError(InterstitialAd.this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    @Override
    public boolean isAdInvalidated() {
        return destroyed;
    }

    @Override
    public void destroy() {
        destroyed = true;
        NoFill.cancel(this);
    }

    private final class Config implements InterstitialAdLoadConfigBuilder, InterstitialLoadAdConfig {
        InterstitialAdListener listener;

        @Override
        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public InterstitialAdLoadConfigBuilder withBid(String bid) {
            return this;
        }

        @Override
        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
