// Stand-in for the ad SDK's native-ad image.
package ads;

public interface AdImage {}
