// Stand-in for the ad SDK's network-info signal source.
package ads;

import android.content.Context;

public class NetworkInfoSource {
    public Context context;
}
