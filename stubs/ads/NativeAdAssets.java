// Stand-in for the ad SDK's native-ad assets: named texts, images, mute reasons and the parts
// the ad is shown with.
package ads;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stub has no setters, so it is filled only by writing its public fields and maps directly,
 * unlike the SDK's class, which is filled through its own methods.
 */
public class NativeAdAssets {
    public final Map<String, String> strings = new HashMap<>();
    public final List<Object> images = new ArrayList<>(), muteReasons = new ArrayList<>();
    public double rating;
    public AdImage icon;
    public AdController controller;
    public ChoicesInfo choicesInfo;
    public IObjectWrapper imageWrapper;
    public Object muteSettings;

    public synchronized String getString(String name) { return strings.get(name); }
    public synchronized String getHeadline() { return getString("headline"); }
    public synchronized String getBody() { return getString("body"); }
    public synchronized String getCallToAction() { return getString("call_to_action"); }
    public synchronized List<Object> getImages() { return images; }
    public synchronized List<Object> getMuteReasons() { return muteReasons; }
    public synchronized Object getMuteSettings() { return muteSettings; }
    public synchronized AdController getController() { return controller; }
    public synchronized ChoicesInfo getChoicesInfo() { return choicesInfo; }
    public synchronized IObjectWrapper getImageWrapper() { return imageWrapper; }
}
