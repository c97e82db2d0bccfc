// Stand-in for the ad SDK's JavaScript-engine loader.
package ads;

public interface EngineLoader {
    void cancel();
}
