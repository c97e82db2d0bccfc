// Stand-in for Facebook Audience Network's NativeAdView: render() gives an empty view (no ad
// ever loads, so the app never reaches it).
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView {
    private NativeAdView() {}

    public static View render(Context context, NativeAd nativeAd) {
        return new FrameLayout(context);
    }
}
