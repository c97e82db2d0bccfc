// Stand-in for the ad SDK's module factory.
package ads;

public interface AdModuleFactory {
    AdModule createModule();
}
