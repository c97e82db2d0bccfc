// Stand-in for Firebase Analytics' event parcel.
package measurement;

import android.os.Bundle;

public class EventParcel {
    public final String name, origin;
    public final Bundle params;
    public final long time;

    public EventParcel(String name, Bundle params, String origin, long time) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.time = time;
    }
}
