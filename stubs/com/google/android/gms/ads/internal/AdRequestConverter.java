// Stand-in for Google Mobile Ads' request converter: the singleton instance turns
// (context, request) into what the loader sends; here the request itself.
package com.google.android.gms.ads.internal;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public final class AdRequestConverter {
    public static final AdRequestConverter instance = new AdRequestConverter();

    private AdRequestConverter() {}

    public AdRequest convert(Context context, AdRequest request) {
        return request;
    }
}
