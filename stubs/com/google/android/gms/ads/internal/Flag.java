// Stand-in for a Google Mobile Ads flag: its value (flags are never fetched here, so the value
// is the one given).
package com.google.android.gms.ads.internal;

public final class Flag<T> {
    public final T value;

    public Flag(T value) {
        this.value = value;
    }
}
