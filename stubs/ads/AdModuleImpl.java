// Stand-in for the ad SDK's built module (nothing reads what it was built from).
package ads;

public class AdModuleImpl implements AdModule {
    public AdModuleImpl(Object parent, AdModule module, Object firstDependency, Object secondDependency,
            AdModuleHost host, ModuleHostProvider hostProvider) {}
}
