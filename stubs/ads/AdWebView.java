// Stand-in for the ad SDK's ad web view.
package ads;

import java.util.Map;

public interface AdWebView {
    void addHandler(String name, MessageHandler handler);

    void sendMessage(String name, Map message);

    void onLoadComplete();

    Object getViewClient();
}
