// Stand-in for the ad SDK's JavaScript-engine handle.
package ads;

public interface EngineHandle {
    void release();
}
