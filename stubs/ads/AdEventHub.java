// Stand-in for the ad SDK's holder of the app-event listener.
package ads;

public class AdEventHub {
    public EventSink eventSink;
}
