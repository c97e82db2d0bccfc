// Stand-in for the ad SDK's native JavaScript bridge: messenger sends to the page.
package ads;

import java.util.Map;

public class NativeJsBridge {
    public Messenger messenger;

    public interface Messenger {
        void send(String name, Map message);
    }
}
