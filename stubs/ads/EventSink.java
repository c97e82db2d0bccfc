// Stand-in for the ad SDK's app-event listener.
package ads;

public interface EventSink {
    void forwardEvent(String name, String value);
}
