// Stand-in for Firebase Analytics' event parcel.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class EventParcel {
    public EventParcel(String name, Bundle params, String origin, long time) {}
}
