// Stand-in for the ad SDK's ad-request info (nothing is called on it).
package ads;

public interface AdRequestInfo {}
