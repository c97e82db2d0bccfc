// Stand-in for Firebase Analytics' conditional user property parcel.
package measurement;

public class ConditionalProperty {
    public final String appId, origin, triggerEventName;
    public final UserAttribute attribute;
    public final long creationTimestamp, triggerTimeout, timeToLive;
    public final boolean active;
    public final EventParcel timedOutEvent, triggeredEvent, expiredEvent;

    public ConditionalProperty(String appId, String origin, UserAttribute attribute, long creationTimestamp,
            boolean active, String triggerEventName, EventParcel timedOutEvent, long triggerTimeout,
            EventParcel triggeredEvent, long timeToLive, EventParcel expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.attribute = attribute;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
