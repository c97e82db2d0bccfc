// Stand-in for the ad SDK's native-ad status listener.
package ads;

public interface StatusListener {}
