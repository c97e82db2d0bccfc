// Stand-in for the ad SDK's listener told when a flag is read before any flag source is set.
package ads;

public interface FlagListener {
    void onSourceMissing();
}
