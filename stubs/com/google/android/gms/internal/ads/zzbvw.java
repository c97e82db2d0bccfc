// Stand-in for an ad SDK internal exception (JavaScript engine unavailable).
package com.google.android.gms.internal.ads;

public class zzbvw extends Exception {
    public zzbvw(String message) {
        super(message);
    }
}
