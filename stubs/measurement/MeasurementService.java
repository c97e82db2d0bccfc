// Stand-in for Firebase Analytics' measurement service interface.
package measurement;

import android.os.RemoteException;

public interface MeasurementService {
    void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;
}
