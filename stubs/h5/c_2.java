// Stand-in for the minified name of Google Mobile Ads' AdLoader: a the request converter, b the
// context, c the loader that requests the ad (MainActivity calls c.R0(a.a(b, request))).
package h5;

import android.content.Context;

import ads.mj;
import ads.xm;

public class c_2 {
    public final mj a;
    public final Context b;
    public final xm c;

    public c_2(Context context, xm loader, mj converter) {
        this.b = context;
        this.c = loader;
        this.a = converter;
    }
}
