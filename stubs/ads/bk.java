// Stand-in for the minified name of Google Mobile Ads' AdLoader.Builder client call:
// d(context, remote) gives the ad loader builder (a wk). Here it is always the local ym.
package ads;

import android.content.Context;

public final class bk {
    public final String c;

    public bk(ek factory, Context context, String adUnitId, kw adapterCreator) {
        this.c = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new ym(c);
    }
}
