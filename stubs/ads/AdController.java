// Stand-in for the ad SDK's native-ad controller handle.
package ads;

public interface AdController {}
