// Stand-in for Play Core's listener entry of a task: the listener, guarded by lock.
package coretasks;

public class ListenerHolder {
    public final Object lock = new Object();
    public Object listener;
}
