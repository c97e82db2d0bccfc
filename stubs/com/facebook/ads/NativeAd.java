// Stand-in for Facebook Audience Network's NativeAd (see NativeAdBase: never fills).
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }
}
