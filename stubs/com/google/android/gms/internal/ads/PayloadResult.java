// Stand-in for the ad SDK's signal result carrying an analytics payload.
package com.google.android.gms.internal.ads;

public class PayloadResult {
    public PayloadResult(Object payload) {}
}
