// Stand-in for the ad SDK's web-view load observer (nothing is called on it).
package ads;

public interface LoadObserver {}
