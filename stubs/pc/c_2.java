// Stand-in for the minified name of Google Mobile Ads' InitializationStatus implementation.
package pc;


import ads.sm;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class c_2 implements InitializationStatus {
    public c_2(sm settings) {}
}
