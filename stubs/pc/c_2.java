// Stand-in for the minified name of Google Mobile Ads' InitializationStatus implementation: the
// SDK itself is ready, no mediation adapters.
package pc;

import java.util.Collections;
import java.util.Map;

import ads.sm;

public final class c_2 implements l5.b_2 {
    public final sm a;

    public c_2(sm settings) {
        this.a = settings;
    }

    @Override
    public Map<String, String> a() {
        return Collections.singletonMap("com.google.android.gms.ads.MobileAds", "READY");
    }
}
