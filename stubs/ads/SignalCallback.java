// Stand-in for the ad SDK's ISignalCallback.
package ads;

import android.os.Bundle;

public interface SignalCallback {
    void onError(String message);

    void onSignalReady(String first, String second, Bundle extras);
}
