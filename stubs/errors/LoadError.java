// Stand-in for the ad SDK's AdError; toInternal() is the form handed over the binder.
package errors;

public class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public LoadError toInternal() {
        return this;
    }
}
