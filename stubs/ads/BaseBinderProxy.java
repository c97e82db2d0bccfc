// Stand-in for Play Services' BaseProxy: parcels start with the interface descriptor and go to
// the remote binder with the given transaction flags.
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseBinderProxy {
    private final IBinder binder;
    private final String descriptor;
    private final int flags;

    public BaseBinderProxy(IBinder binder, String descriptor, int flags) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    public final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final void sendTransaction(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            // A RemoteException is wrapped in IllegalStateException here, while Play Services'
            // BaseProxy throws RemoteException.
            binder.transact(code, data, reply, flags);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
