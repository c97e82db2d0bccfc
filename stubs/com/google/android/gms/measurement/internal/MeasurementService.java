// Stand-in for Firebase Analytics' measurement service interface.
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

public interface MeasurementService {
    void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;
}
