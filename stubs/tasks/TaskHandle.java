// Stand-in for Play Services' Task under a second name: a served gms Task.
package tasks;

import com.google.android.gms.tasks.Task;

public abstract class TaskHandle<T> extends Task<T> {}
