// Stand-in for Play Services' ObjectWrapper: wraps an object to pass over a binder.
package wrapper;

public class WrappedObject<T> implements Wrapped {
    public WrappedObject(T value) {}
}
