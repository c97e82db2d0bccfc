// Stand-in for a task of the ad SDK's serial task queue.
package ads;

public interface QueuedTask extends Runnable {}
