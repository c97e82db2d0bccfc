package ads;

import java.util.Collections;
import java.util.List;

/**
 * Shows stored assets and routes actions to the controller. Every controller call locks the
 * controller; some asset reads lock the assets object.
 */
public final class NativeAdWrapper extends NativeAdBase {
    public final String name;
    public final NativeAdController adView;
    public final NativeAdAssets adData;

    public NativeAdWrapper(String str, NativeAdController controller, NativeAdAssets assets) {
        this.name = str;
        this.adView = controller;
        this.adData = assets;
    }

    @Override
    public final double getRating() {
        NativeAdAssets assets = this.adData;
        synchronized (assets) {
            return assets.rating;
        }
    }

    @Override
    public final wrapper.Wrapped getControllerWrapper() {
        return new wrapper.WrappedObject<>(this.adView);
    }

    @Override
    public final AdController getController() {
        return this.adData.getController();
    }

    @Override
    public final ChoicesInfo getChoicesInfo() {
        return this.adData.getChoicesInfo();
    }

    @Override
    public final wrapper.Wrapped getImageWrapper() {
        return this.adData.getImageWrapper();
    }

    @Override
    public final String getAdvertiser() {
        String value;
        NativeAdAssets assets = this.adData;
        synchronized (assets) {
            value = assets.getString("advertiser");
        }
        return value;
    }

    @Override
    public final String getHeadline() {
        return this.adData.getHeadline();
    }

    @Override
    public final String getBody() {
        return this.adData.getBody();
    }

    @Override
    public final String getCallToAction() {
        return this.adData.getCallToAction();
    }

    @Override
    public final List<?> getMuteReasons() {
        return hasMuteReasons() ? this.adData.getMuteReasons() : Collections.emptyList();
    }

    public final boolean hasMuteReasons() {
        // Both parts are needed: reasons alone, without settings, are treated as none.
        return !this.adData.getMuteReasons().isEmpty() && this.adData.getMuteSettings() != null;
    }

    @Override
    public final String getStore() {
        String value;
        NativeAdAssets assets = this.adData;
        synchronized (assets) {
            value = assets.getString("store");
        }
        return value;
    }

    @Override
    public final String getPrice() {
        String value;
        NativeAdAssets assets = this.adData;
        synchronized (assets) {
            value = assets.getString("price");
        }
        return value;
    }

    @Override
    public final AdImage getIcon() {
        NativeAdAssets assets = this.adData;
        synchronized (assets) {
            return assets.icon;
        }
    }

    @Override
    public final List<?> getImages() {
        return this.adData.getImages();
    }

    public final void cancelPendingClick() {
        NativeAdController controller = this.adView;
        synchronized (controller) {
            controller.delegate.cancelPendingClick();
        }
    }

    public final void recordCustomClickGesture() {
        NativeAdController controller = this.adView;
        synchronized (controller) {
            AdViewHost viewHost = controller.viewHost;
            // With no view host this only warns and schedules nothing.
            if (viewHost == null) {
                support.AdLog.warn("Ad should be associated with an ad view before calling recordCustomClickGesture()");
            } else {
                // Runs on the controller's executor, not the caller's thread, and passes whether
                // the host is a DirectAdViewHost.
                controller.executor.execute(new core.ClickGestureTask(controller, viewHost instanceof DirectAdViewHost));
            }
        }
    }

    public final void setClickListener(ClickListener clickListener) {
        NativeAdController controller = this.adView;
        synchronized (controller) {
            controller.delegate.setClickListener(clickListener);
        }
    }

    public final void setStatusListener(StatusListener statusListener) {
        NativeAdController controller = this.adView;
        synchronized (controller) {
            controller.statusHolder.listener.set(statusListener);
        }
    }

    public final boolean isClickGestureEnabled() {
        NativeAdController controller = this.adView;
        synchronized (controller) {
            if (controller.delegate.isClickGestureEnabled()) {
                return true;
            }
            return false;
        }
    }
}
