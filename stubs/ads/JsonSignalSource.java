// Stand-in for the ad SDK's JSON signal source.
package ads;

public interface JsonSignalSource {}
