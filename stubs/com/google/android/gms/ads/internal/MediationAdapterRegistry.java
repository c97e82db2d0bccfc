// Stand-in for Google Mobile Ads' mediation adapter registry singleton; initialize(context, appId)
// prepares it. There are no adapters.
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class MediationAdapterRegistry {
    public static MediationAdapterRegistry instance;

    public void initialize(Context context, String appId) {}
}
