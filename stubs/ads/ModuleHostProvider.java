// Stand-in for the ad SDK's provider of a module host.
package ads;

public class ModuleHostProvider implements javax.inject.Provider {
    private final AdModuleHost host;

    public ModuleHostProvider(AdModuleHost host) {
        this.host = host;
    }

    @Override
    public Object get() {
        return host;
    }
}
