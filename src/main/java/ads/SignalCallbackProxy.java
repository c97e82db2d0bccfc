/*
 * Sends signal results across a Binder to the ISignalCallback interface. Each method fills a
 * parcel from obtainParcel and sends it with its own transaction code: 2 for an error message, and
 * 3 for two strings plus a Bundle.
 */
package ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class SignalCallbackProxy extends BaseBinderProxy implements SignalCallback {
   public SignalCallbackProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.signals.ISignalCallback", 0);
   }

   @Override
   public final void onError(String message) {
      Parcel parcel = this.obtainParcel();
      parcel.writeString(message);
      this.sendTransaction(2, parcel);
   }

   @Override
   public final void onSignalReady(String first, String second, Bundle extras) {
      Parcel parcel = this.obtainParcel();
      parcel.writeString(first);
      parcel.writeString(second);
      ParcelCodec.writeParcelable(parcel, extras);
      this.sendTransaction(3, parcel);
   }
}
