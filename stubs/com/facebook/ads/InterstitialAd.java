// Stand-in for Facebook Audience Network's InterstitialAd: loadAd(buildLoadAdConfig()
// .withAdListener(l).build()). No ad ever fills: l.onError(ad, AdError.NO_FILL) is called on
// the main looper NoFill.DELAY_MS later, never inside loadAd. show() returns false (nothing
// loaded).
package com.facebook.ads;

import android.content.Context;

import stubs.ads.NoFill;

public class InterstitialAd implements Ad {
    /** The built load configuration. */
    public interface InterstitialLoadAdConfig {}

    public interface InterstitialAdLoadConfigBuilder {
        InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener);

        InterstitialLoadAdConfig build();
    }

    /**
     * Keeps neither the context nor the placement id, whereas the library uses the id to request
     * that placement's ad.
     */
    public InterstitialAd(Context context, String placementId) {}

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new Config();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        final InterstitialAdListener l = ((Config) config).listener;
        NoFill.later(this, new Runnable() {
            @Override
            public void run() {
                l.onError(InterstitialAd.this, AdError.NO_FILL);
            }
        });
    }

    public boolean show() {
        return false;
    }

    private final class Config implements InterstitialAdLoadConfigBuilder, InterstitialLoadAdConfig {
        InterstitialAdListener listener;

        @Override
        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
