// Stand-in for the ad SDK's mediation load callback: onSuccess gives the ad's callback.
package com.google.android.gms.ads.mediation;

public interface LoadCallback {
    Object onSuccess(Object ad);

    void onFailure(errors.LoadError error);
}
