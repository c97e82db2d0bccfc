// Stand-in for Firebase Analytics' user attribute parcel.
package com.google.android.gms.measurement.internal;

public class UserAttribute {
    public final String name;
    private final Object value;

    public UserAttribute(String name, long timestamp, Object value, String origin) {
        // Timestamp and origin are dropped; Firebase's parcel keeps both.
        this.name = name;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
