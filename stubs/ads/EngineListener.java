// Stand-in for the ad SDK's JavaScript-engine listener (nothing is called through it).
package ads;

public interface EngineListener {}
