// Stand-in for Facebook Audience Network's NativeAdBase: loadAd(buildLoadAdConfig()
// .withAdListener(l).build()). No ad ever fills: l.onError(ad, AdError.NO_FILL) is called on
// the main looper NoFill.DELAY_MS later, never inside loadAd.
package com.facebook.ads;

import android.content.Context;

import stubs.ads.NoFill;

public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag { NONE, ALL }

    /** The built load configuration. */
    public interface NativeLoadAdConfig {}

    public interface NativeAdLoadConfigBuilder {
        NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener);

        NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag);

        NativeLoadAdConfig build();
    }

    /**
     * Context and placement id are dropped here, whereas the library keeps the id for its ad
     * request.
     */
    protected NativeAdBase(Context context, String placementId) {}

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new Config();
    }

    public void loadAd(NativeLoadAdConfig config) {
        final NativeAdListener l = ((Config) config).listener;
        NoFill.later(this, new Runnable() {
            @Override
            public void run() {
                l.onError(NativeAdBase.this, AdError.NO_FILL);
            }
        });
    }

    private final class Config implements NativeAdLoadConfigBuilder, NativeLoadAdConfig {
        NativeAdListener listener;

        @Override
        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
            return this;
        }

        @Override
        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
