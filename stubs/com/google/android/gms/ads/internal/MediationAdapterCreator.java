// Stand-in for Google Mobile Ads' mediation adapter creator. There are no adapters.
package com.google.android.gms.ads.internal;

public final class MediationAdapterCreator {
}
