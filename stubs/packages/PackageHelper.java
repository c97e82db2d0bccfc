// Stand-in for Play Services' PackageManagerWrapper.
package packages;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageHelper {
    public final Context context;

    private PackageHelper(Context context) {
        this.context = context;
    }

    public static PackageHelper from(Context context) {
        return new PackageHelper(context);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
