// Stand-in for Play Core's OnCompleteListener.
package coretasks;

public interface CompleteCallback<T> {
    void onComplete(CoreTask<T> task);
}
