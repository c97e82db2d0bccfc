// Stand-in for Firebase Analytics' conditional user property parcel.
package com.google.android.gms.measurement.internal;

public class ConditionalProperty {
    public final String appId;
    public final UserAttribute attribute;

    public ConditionalProperty(String appId, String origin, UserAttribute attribute, long creationTimestamp,
            boolean active, String triggerEventName, EventParcel timedOutEvent, long triggerTimeout,
            EventParcel triggeredEvent, long timeToLive, EventParcel expiredEvent) {
        // Only these two are kept; Firebase's parcel keeps every argument.
        this.appId = appId;
        this.attribute = attribute;
    }
}
