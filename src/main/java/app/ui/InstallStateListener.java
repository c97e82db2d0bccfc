package app.ui;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.listener.StateUpdatedListener;
import com.telvevel.wassafatdz.MainActivity;

public final class InstallStateListener implements StateUpdatedListener {
    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(Object obj) {
        InstallState state = (InstallState) obj;
        // When installStatus() reports 11, the activity's update listener is unregistered, so it receives no
        // further state updates.
        if (state.installStatus() == 11) {
            activity.appUpdateManager.unregisterListener(activity.updateListener);
        }
    }
}
