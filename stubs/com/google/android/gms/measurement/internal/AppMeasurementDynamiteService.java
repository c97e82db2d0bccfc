// Stand-in for Firebase Analytics' AppMeasurementDynamiteService: p is its measurement host.
package com.google.android.gms.measurement.internal;


public class AppMeasurementDynamiteService {
    public ComponentContext p;
}
