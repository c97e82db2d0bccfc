// Stand-in for Facebook Audience Network's AudienceNetworkAds: initialize() does nothing
// (no network).
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {}

    public static void initialize(Context context) {}
}
