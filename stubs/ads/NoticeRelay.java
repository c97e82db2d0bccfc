// Stand-in for the ad SDK's second message relay: hands a message to its listener.
package ads;

public class NoticeRelay {
    public MessageRelay.Listener listener;
}
