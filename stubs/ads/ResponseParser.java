// Stand-in for the ad SDK's ad-response parser (nothing is called on it).
package ads;

public interface ResponseParser {}
