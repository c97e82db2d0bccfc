// Stand-in for the ad SDK's offline-ping service (a binder interface).
package support;

import android.os.RemoteException;

public interface OfflineService {
    void notifyPending(wrapper.Wrapped context) throws RemoteException;
}
