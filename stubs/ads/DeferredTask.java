// Stand-in for the ad SDK's deferred task.
package ads;

public interface DeferredTask {
    void execute();
}
