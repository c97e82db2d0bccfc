// Stand-in for Play Services' ObjectWrapper: wraps an object to pass over a binder.
package wrapper;

public class WrappedObject<T> implements Wrapped {
    public final T value;

    public WrappedObject(T value) {
        this.value = value;
    }
}
