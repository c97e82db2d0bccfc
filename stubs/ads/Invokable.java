// Stand-in for the ad SDK's no-argument callback.
package ads;

public interface Invokable {
    void invoke();
}
