// Stand-in for Google Mobile Ads' AdLoader: the request converter, the context, and the client
// that requests the ad (MainActivity calls client.loadAd(converter.convert(context, request))).
package com.google.android.gms.ads;

import android.content.Context;

import ads.mj;
import ads.xm;

public class AdLoader {
    public final mj converter;
    public final Context context;
    public final xm client;

    public AdLoader(Context context, xm client, mj converter) {
        this.context = context;
        this.client = client;
        this.converter = converter;
    }
}
