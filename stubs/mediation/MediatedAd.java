// Stand-in for the ad SDK's ad loaded by a mediation adapter.
package mediation;

public interface MediatedAd {}
