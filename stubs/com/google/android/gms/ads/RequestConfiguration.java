// Stand-in for Google Mobile Ads' RequestConfiguration:
// (tagForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, testDeviceIds).
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    /**
     * All four values are dropped; the library's configuration keeps them.
     */
    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent,
               String maxAdContentRating, List<String> testDeviceIds) {}
}
