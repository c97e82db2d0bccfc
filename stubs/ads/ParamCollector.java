// Stand-in for the ad SDK's parameter collector (nothing is called on it).
package ads;

public interface ParamCollector {}
