// Stand-in for the ad SDK's built component: what it was built from.
package ads;

public class AdComponentImpl implements AdComponent {
    public final Object parent, firstDependency, secondDependency;
    public final AdComponent component;
    public final AdComponentHost host;
    public final inject.ComponentHostProvider hostProvider;

    public AdComponentImpl(Object parent, AdComponent component, Object firstDependency, Object secondDependency,
            AdComponentHost host, inject.ComponentHostProvider hostProvider) {
        this.parent = parent;
        this.component = component;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.host = host;
        this.hostProvider = hostProvider;
    }
}
