// Stand-in for the ad SDK's analytics signal source: its payload.
package com.google.android.gms.internal.ads;

public class AnalyticsService {
    public Object payload;
}
