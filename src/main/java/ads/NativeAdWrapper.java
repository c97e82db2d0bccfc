/*
 * Exposes a native ad's assets and click controls through NativeAdBase by delegating to a
 * NativeAdAssets and a NativeAdController. Reads of the rating, the icon and the advertiser, store
 * and price strings lock the assets object, while the other asset getters call straight through.
 * Every click and listener method locks the controller, so those calls are serialized with each
 * other. Mute reasons are exposed only when a mute settings object is also present.
 */
package ads;

import com.google.android.gms.ads.internal.util.AdLog;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.ClickGestureTask;

import java.util.Collections;
import java.util.List;

public final class NativeAdWrapper extends NativeAdBase {
    public final String name;
    public final NativeAdController controller;
    public final NativeAdAssets assets;

    public NativeAdWrapper(String name, NativeAdController controller, NativeAdAssets assets) {
        this.name = name;
        this.controller = controller;
        this.assets = assets;
    }

    @Override
    public final double getRating() {
        synchronized (this.assets) {
            return this.assets.rating;
        }
    }

    /**
     * Wraps the controller held here as an IObjectWrapper, whereas getController asks the assets
     * for its controller.
     */
    @Override
    public final IObjectWrapper getControllerWrapper() {
        return ObjectWrapper.wrap(this.controller);
    }

    @Override
    public final AdController getController() {
        return this.assets.getController();
    }

    @Override
    public final ChoicesInfo getChoicesInfo() {
        return this.assets.getChoicesInfo();
    }

    @Override
    public final IObjectWrapper getImageWrapper() {
        return this.assets.getImageWrapper();
    }

    @Override
    public final String getAdvertiser() {
        synchronized (this.assets) {
            return this.assets.getString("advertiser");
        }
    }

    @Override
    public final String getHeadline() {
        return this.assets.getHeadline();
    }

    @Override
    public final String getBody() {
        return this.assets.getBody();
    }

    @Override
    public final String getCallToAction() {
        return this.assets.getCallToAction();
    }

    /**
     * Returns an empty list unless hasMuteReasons holds, so callers see no reasons when there are
     * no mute settings.
     */
    @Override
    public final List<?> getMuteReasons() {
        return hasMuteReasons() ? this.assets.getMuteReasons() : Collections.emptyList();
    }

    /**
     * Needs both a non-empty reason list and non-null mute settings: reasons with null settings
     * give false.
     */
    public final boolean hasMuteReasons() {
        return !this.assets.getMuteReasons().isEmpty() && this.assets.getMuteSettings() != null;
    }

    @Override
    public final String getStore() {
        synchronized (this.assets) {
            return this.assets.getString("store");
        }
    }

    @Override
    public final String getPrice() {
        synchronized (this.assets) {
            return this.assets.getString("price");
        }
    }

    @Override
    public final AdImage getIcon() {
        synchronized (this.assets) {
            return this.assets.icon;
        }
    }

    @Override
    public final List<?> getImages() {
        return this.assets.getImages();
    }

    public final void cancelPendingClick() {
        synchronized (this.controller) {
            controller.delegate.cancelPendingClick();
        }
    }

    /**
     * Without an associated view host, only a warning is logged. Otherwise the gesture is handed
     * to the controller's executor, flagged by whether the host is a DirectAdViewHost.
     */
    public final void recordCustomClickGesture() {
        synchronized (this.controller) {
            AdViewHost viewHost = controller.viewHost;
            if (viewHost == null) {
                AdLog.warn("Ad should be associated with an ad view before calling recordCustomClickGesture()");
            } else {
                controller.executor.execute(new ClickGestureTask(controller, viewHost instanceof DirectAdViewHost));
            }
        }
    }

    public final void setClickListener(ClickListener clickListener) {
        synchronized (this.controller) {
            controller.delegate.setClickListener(clickListener);
        }
    }

    /**
     * Stores the listener in the controller's status holder, not in its delegate like the click
     * listener.
     */
    public final void setStatusListener(StatusListener statusListener) {
        synchronized (this.controller) {
            controller.statusHolder.listener.set(statusListener);
        }
    }

    public final boolean isClickGestureEnabled() {
        synchronized (this.controller) {
            return controller.delegate.isClickGestureEnabled();
        }
    }
}
