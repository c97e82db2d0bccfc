// Stand-in for the ad SDK's ad web-view client.
package ads;

public interface AdViewClient {
    void notifyLoaded();
}
