// Stand-in for the ad SDK's message relay: hands a message to its listener.
package ads;

public class MessageRelay {
    public Listener listener;

    public interface Listener {
        void onMessage(String message);
    }
}
