// Stand-in for the ad SDK's web-view load listener.
package ads;

public interface LoadListener {
    void onLoadFinished(boolean success);
}
