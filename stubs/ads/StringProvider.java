// Stand-in for the ad SDK's remote string provider.
package ads;

import android.os.RemoteException;

public interface StringProvider {
    String getValue() throws RemoteException;
}
