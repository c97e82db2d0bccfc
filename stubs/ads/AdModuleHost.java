// Stand-in for the ad SDK's module host: the parent and the two dependencies its modules get.
package ads;

public class AdModuleHost {
    public Object parent, firstDependency, secondDependency;
}
