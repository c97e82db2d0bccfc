/*
 * Handles the update info result from the app update manager in one of two modes fixed at
 * construction. Mode 0 restarts an update flow when availability reports 3 and stops install-state
 * updates when the status is 11. Any other mode starts a new flow when availability is 2, with its
 * type taken from the remote config flag "immediate".
 */
package app.ui;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telvevel.wassafatdz.MainActivity;

public final class InstallResultListener implements OnSuccessListener {
    public final MainActivity activity;
    public final int mode;

    public InstallResultListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        boolean immediate = true;
        boolean allowed = true;
        switch (mode) {
            case 0:
                AppUpdateInfo info = (AppUpdateInfo) obj;
                if (info.updateAvailability() == 3) {
                    try {
                        // Request code 2002 marks the result the activity gets back; a failure to
                        // send the intent is only printed, and the install status check below
                        // still runs.
                        activity.appUpdateManager.startUpdateFlowForResult(info, 1, activity, 2002);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                if (info.installStatus() == 11) {
                    activity.appUpdateManager.unregisterListener(activity.updateListener);
                    return;
                }
                return;
            default:
                AppUpdateInfo info2 = (AppUpdateInfo) obj;
                if (info2.updateAvailability() == 2) {
                    boolean useImmediate = FirebaseRemoteConfig.getInstance().getBoolean("immediate");
                    // The intent is looked up for the type that will be started, 1 when
                    // "immediate" is true and 0 otherwise; a null intent sets allowed to false, so
                    // no flow starts.
                    if (info2.getUpdateIntent(AppUpdateOptions.defaultOptions(useImmediate ? 1 : 0)) == null) {
                        allowed = false;
                    }
                    if (allowed) {
                        try {
                            // The flag is read a second time, so the started type matches the
                            // check above only while the config value stays the same.
                            boolean startImmediate = FirebaseRemoteConfig.getInstance().getBoolean("immediate");
                            if (!startImmediate) {
                                immediate = false;
                            }
                            activity.appUpdateManager.startUpdateFlowForResult(info2, immediate ? 1 : 0, activity, 2002);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                            activity.appUpdateManager.unregisterListener(activity.updateListener);
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
