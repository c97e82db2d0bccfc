// Stand-in for the ad SDK's unified native ad (the binder-side base class).
package ads;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public abstract class NativeAdBase {
    public abstract double getRating();
    public abstract IObjectWrapper getControllerWrapper();
    public abstract AdController getController();
    public abstract ChoicesInfo getChoicesInfo();
    public abstract IObjectWrapper getImageWrapper();
    public abstract String getAdvertiser();
    public abstract String getHeadline();
    public abstract String getBody();
    public abstract String getCallToAction();
    public abstract List<?> getMuteReasons();
    public abstract String getStore();
    public abstract String getPrice();
    public abstract AdImage getIcon();
    public abstract List<?> getImages();
}
