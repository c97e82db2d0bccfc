// Stand-in for the ad SDK's mediation callback of a loaded ad.
package ads;

public class MediationCallbackAdapter {
    public MediationCallbackAdapter(MediationTarget target) {}
}
