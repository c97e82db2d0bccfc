// Stand-in for Firebase Analytics' current-screen record.
package com.google.android.gms.measurement.internal;

public class ScreenInfo {
    public long screenId;
    public String screenName, screenClass;
}
