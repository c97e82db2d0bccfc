// Stand-in for the ad SDK's mediation load callback: onSuccess gives the ad's callback.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface LoadCallback {
    Object onSuccess(Object ad);

    void onFailure(AdError error);
}
