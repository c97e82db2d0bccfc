// Stand-in for Google Mobile Ads' client API factory (ClientSingletons.instance.clientApiFactory).
package com.google.android.gms.ads.internal;

public final class ClientApiFactory {
}
