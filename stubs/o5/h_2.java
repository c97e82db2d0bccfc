// Stand-in for the minified name of the Runnable Google Mobile Ads posts to answer an
// initialization listener when initialization is unavailable: it hands over the status.
package o5;

import ads.sm;

public final class h_2 implements Runnable {
    public final sm a;
    public final l5.c_2 b;

    public h_2(sm settings, l5.c_2 listener) {
        this.a = settings;
        this.b = listener;
    }

    @Override
    public void run() {
        b.a(a.a());
    }
}
