// Stand-in for the ad SDK's mediation adapter target (nothing is called on it).
package ads;

public interface MediationTarget {}
