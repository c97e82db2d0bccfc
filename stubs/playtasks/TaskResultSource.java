// Stand-in for Play Core's TaskCompletionSource: completes its task.
package playtasks;

public class TaskResultSource<T> {
    public final y8.i_2<T> task = new y8.i_2<>();

    public boolean setResult(T result) {
        return ((TaskResult<T>) task).setResult(result);
    }

    public boolean setException(Exception e) {
        return ((TaskResult<T>) task).setException(e);
    }
}
