// Stand-in for the ad SDK's dependency-injection component.
package ads;

public interface AdComponent {}
