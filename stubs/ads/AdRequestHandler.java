// Stand-in for the ad SDK's ad-request handler (nothing is called on it).
package ads;

public interface AdRequestHandler {}
