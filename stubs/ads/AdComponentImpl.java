// Stand-in for the ad SDK's built component (nothing reads what it was built from).
package ads;

public class AdComponentImpl implements AdComponent {
    public AdComponentImpl(Object parent, AdComponent component, Object firstDependency, Object secondDependency,
            AdComponentHost host, com.google.android.gms.internal.ads.ComponentHostProvider hostProvider) {}
}
