// Stand-in for the ad SDK's deferred callback call.
package ads;

public interface CallbackAction {
    void applyTo(Object target);
}
