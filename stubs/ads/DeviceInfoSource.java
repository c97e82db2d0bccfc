// Stand-in for the ad SDK's device-info signal source.
package ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

public class DeviceInfoSource {
    public Context context;

    /** The activity a VIEW of the uri goes to, or null. */
    public static ResolveInfo resolveIntent(PackageManager packageManager, String uri) {
        return packageManager.resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), PackageManager.MATCH_DEFAULT_ONLY);
    }
}
