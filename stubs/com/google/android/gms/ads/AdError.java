// Stand-in for Google Mobile Ads' AdError: its code, the one thing the app reads.
package com.google.android.gms.ads;

public class AdError {
    private final int code;

    public AdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The form handed over the binder. */
    public AdError toInternal() {
        return this;
    }
}
