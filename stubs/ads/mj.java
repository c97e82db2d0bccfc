// Stand-in for the minified name of Google Mobile Ads' request converter: the singleton a turns
// (context, request) into what the loader sends; here the request itself.
package ads;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;

public final class mj {
    public static final mj a = new mj();

    private mj() {}

    public AdRequest a(Context context, AdRequest request) {
        return request;
    }
}
