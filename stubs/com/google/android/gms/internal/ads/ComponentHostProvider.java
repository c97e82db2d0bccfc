// Stand-in for the ad SDK's provider of a component host.
package com.google.android.gms.internal.ads;

import javax.inject.Provider;

import ads.AdComponentHost;

public class ComponentHostProvider implements Provider {
    private final AdComponentHost host;

    public ComponentHostProvider(AdComponentHost host) {
        this.host = host;
    }

    @Override
    public Object get() {
        return host;
    }
}
