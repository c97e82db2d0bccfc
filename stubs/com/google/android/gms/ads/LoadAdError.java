// Stand-in for Google Mobile Ads' LoadAdError: an AdError with its code.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code) {
        super(code);
    }

    /** The only load result of the stand-in: no fill. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL);
    }
}
