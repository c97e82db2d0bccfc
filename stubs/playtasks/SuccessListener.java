// Stand-in for Play Core's OnSuccessListener.
package playtasks;

public interface SuccessListener<T> {
    void onSuccess(T result);
}
