// Stand-in for Google Mobile Ads' client singletons that read flags: the instance and its flag
// reader (get(flag) gives the flag's value).
package com.google.android.gms.ads.internal;

public final class ClientFlags {
    public static final ClientFlags instance = new ClientFlags();

    public final Reader reader = new Reader();

    private ClientFlags() {}

    public static final class Reader {
        public <T> T get(Flag<T> flag) {
            return flag.value;
        }
    }
}
