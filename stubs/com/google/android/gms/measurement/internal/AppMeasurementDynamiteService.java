// Stand-in for Firebase Analytics' AppMeasurementDynamiteService: p is its measurement host.
package com.google.android.gms.measurement.internal;

import measurement.ComponentContext;

public class AppMeasurementDynamiteService {
    public ComponentContext p;
}
