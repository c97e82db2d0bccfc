// Stand-in for the ad SDK's component host: the parent and the two dependencies its components get.
package ads;

public class AdComponentHost {
    public Object parent, firstDependency, secondDependency;
}
