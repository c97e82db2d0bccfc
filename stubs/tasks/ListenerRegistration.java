// Stand-in for Play Services' listener entry of a task: the listener, guarded by lock.
package tasks;

public class ListenerRegistration {
    public final Object lock = new Object();
    public Object listener;
}
