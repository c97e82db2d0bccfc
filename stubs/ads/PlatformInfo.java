// Stand-in for ExoPlayer's Util.SDK_INT.
package ads;

import android.os.Build;

public final class PlatformInfo {
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    private PlatformInfo() {}
}
