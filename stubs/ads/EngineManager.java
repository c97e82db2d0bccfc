// Stand-in for the ad SDK's JavaScript-engine manager: its state, guarded by lock.
package ads;

public class EngineManager {
    public final Object lock = new Object();
    public int state;
}
