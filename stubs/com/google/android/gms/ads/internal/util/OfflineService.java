// Stand-in for the ad SDK's offline-ping service (a binder interface).
package com.google.android.gms.ads.internal.util;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface OfflineService {
    void notifyPending(IObjectWrapper context) throws RemoteException;
}
