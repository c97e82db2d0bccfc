// Stand-in for Firebase Analytics' measurement service binder.
package com.google.android.gms.measurement.internal;

public class MeasurementBinder {
    public MeasurementEngine engine;
}
