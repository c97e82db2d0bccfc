// Stand-in for the ad SDK's built module: what it was built from.
package ads;

public class AdModuleImpl implements AdModule {
    public final Object parent, firstDependency, secondDependency;
    public final AdModule module;
    public final AdModuleHost host;
    public final ModuleHostProvider hostProvider;

    public AdModuleImpl(Object parent, AdModule module, Object firstDependency, Object secondDependency,
            AdModuleHost host, ModuleHostProvider hostProvider) {
        this.parent = parent;
        this.module = module;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.host = host;
        this.hostProvider = hostProvider;
    }
}
