// Stand-in for the ad SDK's wrapper of a mediated ad.
package ads;

public class LoadedAdAdapter {
    public LoadedAdAdapter(mediation.MediatedAd ad) {}
}
