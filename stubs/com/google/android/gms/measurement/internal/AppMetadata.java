// Stand-in for Firebase Analytics' app metadata parcel.
package com.google.android.gms.measurement.internal;

public class AppMetadata {
    public String packageName;
}
