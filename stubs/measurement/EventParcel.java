// Stand-in for Firebase Analytics' event parcel.
package measurement;

import android.os.Bundle;

public class EventParcel {
    public EventParcel(String name, Bundle params, String origin, long time) {}
}
