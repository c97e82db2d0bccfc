// Stand-in for the ad SDK's mediation adapter listener (a binder interface).
package ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdError;

public interface AdapterListener {
    void onLoadError(AdError error) throws RemoteException;

    void onLoadFailed(String message) throws RemoteException;

    void onAdLoaded(LoadedAdAdapter ad) throws RemoteException;
}
