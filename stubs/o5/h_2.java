// Stand-in for the minified name of the Runnable Google Mobile Ads posts to answer an
// initialization listener when initialization is unavailable: it hands over the status.
package o5;

import ads.sm;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class h_2 implements Runnable {
    public final sm a;
    public final OnInitializationCompleteListener b;

    public h_2(sm settings, OnInitializationCompleteListener listener) {
        this.a = settings;
        this.b = listener;
    }

    @Override
    public void run() {
        b.onInitializationComplete(a.a());
    }
}
