// Stand-in for Guava's FutureCallback as the ad SDK uses it.
package ads;

public interface FutureListener {
    void onResult(Object result);

    void onError(Throwable error);
}
