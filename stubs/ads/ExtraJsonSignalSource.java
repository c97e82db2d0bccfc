// Stand-in for the ad SDK's second JSON signal source.
package ads;

public interface ExtraJsonSignalSource {}
