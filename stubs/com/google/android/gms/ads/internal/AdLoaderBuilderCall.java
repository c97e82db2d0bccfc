// Stand-in for Google Mobile Ads' AdLoader.Builder client call: create(context, remote) gives the
// ad loader builder (an AdLoaderBuilderClient). Here it is always the local LocalAdLoaderBuilder.
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class AdLoaderBuilderCall {
    public final String adUnitId;

    public AdLoaderBuilderCall(ClientApiFactory factory, Context context, String adUnitId, MediationAdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean remote) {
        return new LocalAdLoaderBuilder(adUnitId);
    }
}
