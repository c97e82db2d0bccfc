// Stand-in for an entry of the ad SDK's paired lists.
package ads;

public interface ListEntry {}
