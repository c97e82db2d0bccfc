// Stand-in for the ad SDK's event relay: delivers events to its receiver.
package ads;

public class EventRelay {
    public Receiver receiver;

    public interface Receiver {
        void deliver(RelayedEvent event);
    }
}
