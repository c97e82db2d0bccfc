// Stand-in for the ad SDK's wrapper of a mediated ad.
package ads;

import com.google.android.gms.ads.mediation.MediatedAd;

public class LoadedAdAdapter {
    public LoadedAdAdapter(MediatedAd ad) {}
}
