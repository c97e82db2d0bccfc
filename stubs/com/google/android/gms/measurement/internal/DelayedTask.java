// Stand-in for Firebase Analytics' delayed task: scheduledTime 0 means not pending.
package com.google.android.gms.measurement.internal;

public abstract class DelayedTask {
    public long scheduledTime;

    public abstract void runTask();
}
