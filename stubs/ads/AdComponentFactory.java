// Stand-in for the ad SDK's component factory.
package ads;

public interface AdComponentFactory {
    AdComponent createComponent();
}
