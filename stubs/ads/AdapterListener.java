// Stand-in for the ad SDK's mediation adapter listener (a binder interface).
package ads;

import android.os.RemoteException;

public interface AdapterListener {
    void onLoadError(errors.LoadError error) throws RemoteException;

    void onLoadFailed(String message) throws RemoteException;

    void onAdLoaded(LoadedAdAdapter ad) throws RemoteException;
}
