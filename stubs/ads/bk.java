// Stand-in for the minified name of Google Mobile Ads' AdLoader.Builder client call:
// d(context, remote) gives the ad loader builder (a wk). Here it is always the local ym.
package ads;

import android.content.Context;

public final class bk {
    public final ek a;
    public final Context b;
    public final String c;
    public final kw e;

    public bk(ek factory, Context context, String adUnitId, kw adapterCreator) {
        this.a = factory;
        this.b = context;
        this.c = adUnitId;
        this.e = adapterCreator;
    }

    public Object d(Context context, boolean remote) {
        return new ym(c);
    }
}
