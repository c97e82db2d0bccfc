// Stand-in for Google Mobile Ads' client singletons holder: the instance and its client API
// factory.
package com.google.android.gms.ads.internal;

public final class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();

    public final ClientApiFactory clientApiFactory = new ClientApiFactory();

    private ClientSingletons() {}
}
