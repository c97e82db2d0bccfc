// Stand-in for the ad SDK's offline ping store.
package ads;

import android.content.Context;

public class PingStore {
    public Context context;
}
