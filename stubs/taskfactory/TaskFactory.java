// Stand-in for Play Core's Tasks: an already-failed task.
package taskfactory;

import playtasks.TaskResult;
import playtasks.TaskResultSource;

public final class TaskFactory {
    private TaskFactory() {}

    public static <T> TaskResult<T> forException(Exception e) {
        TaskResultSource<T> source = new TaskResultSource<>();
        source.setException(e);
        return source.task;
    }
}
