// Stand-in for the ad SDK's serial task queue: state 1 runs the next pending task.
package ads;

import java.util.ArrayDeque;

public class TaskQueue {
    public final ArrayDeque<QueuedTask> pending = new ArrayDeque<>();
    public QueuedTask current;
    public int state;

    public synchronized void startNext() {
        if (current == null) {
            current = pending.poll();
            if (current != null) {
                current.run();
            }
        }
    }
}
