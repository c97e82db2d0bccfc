// Stand-in for Play Core's internal listener entry of a task: the listener, guarded by lock.
package com.google.android.play.core.tasks;

public class ListenerHolder {
    public final Object lock = new Object();
    public Object listener;
}
