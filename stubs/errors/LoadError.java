// Stand-in for the ad SDK's AdError; toInternal() is the form handed over the binder.
package errors;

public class LoadError {
    public LoadError toInternal() {
        return this;
    }
}
