// Stand-in for the ad SDK's dependency-injection module.
package ads;

public interface AdModule {}
