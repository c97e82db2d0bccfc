// Stand-in for Google Mobile Ads' AdLoader: the request converter, the context, and the client
// that requests the ad (MainActivity calls client.loadAd(converter.convert(context, request))).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.AdLoaderClient;
import com.google.android.gms.ads.internal.AdRequestConverter;

/**
 * Has no loadAd or Builder, unlike the library's AdLoader; requests go through client instead.
 */
public class AdLoader {
    public final AdRequestConverter converter;
    public final Context context;
    public final AdLoaderClient client;

    public AdLoader(Context context, AdLoaderClient client, AdRequestConverter converter) {
        this.context = context;
        this.client = client;
        this.converter = converter;
    }
}
