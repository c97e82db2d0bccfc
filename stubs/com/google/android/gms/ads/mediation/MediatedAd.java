// Stand-in for the ad SDK's ad loaded by a mediation adapter.
package com.google.android.gms.ads.mediation;

public interface MediatedAd {}
