// Stand-in for the minified name of Google Mobile Ads' mediation adapter registry singleton (b);
// a(context, appId) prepares it. There are no adapters.
package ads;

import android.content.Context;

public final class hw {
    public static hw b;

    public void a(Context context, String appId) {}
}
