// Stand-in for Play Core's Task under a second name: the same task as TaskResult.
package coretasks;

import playtasks.TaskResult;

public class CoreTask<T> extends TaskResult<T> {}
