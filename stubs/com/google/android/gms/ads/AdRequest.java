// Stand-in for Google Mobile Ads' AdRequest, built from its Builder (which holds the test device
// ids).
package com.google.android.gms.ads;

import java.util.HashSet;

public final class AdRequest {
    /** The code of a load that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Drops the builder's settings, which the library's request keeps.
     */
    public AdRequest(Builder builder) {}

    public static final class Builder {
        public final HashSet<String> testDevices = new HashSet<>();
    }
}
