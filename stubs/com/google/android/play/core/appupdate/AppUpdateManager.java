// Stand-in for Play Core's AppUpdateManager.
// There is never an update: getAppUpdateInfo answers "none available" on the main looper, no
// install state is ever reported, and no update flow starts.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.listener.StateUpdatedListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;

import java.util.LinkedHashSet;
import java.util.Set;

import stubs.ads.NoFill;

public class AppUpdateManager {
    public final Context context;
    public final Set<StateUpdatedListener<? super InstallState>> listeners = new LinkedHashSet<>();

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    public synchronized void registerListener(StateUpdatedListener<? super InstallState> listener) {
        listeners.add(listener);
    }

    public synchronized void unregisterListener(StateUpdatedListener<? super InstallState> listener) {
        listeners.remove(listener);
    }

    /** Answered on the main looper, never inside the call. */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        final TaskCompletionSource<AppUpdateInfo> source = new TaskCompletionSource<>();
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                source.setResult(new AppUpdateInfo());
            }
        });
        return source.task;
    }

    /** Starts the update flow: there is no update here, so nothing starts and the answer is false. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity,
                                            int requestCode) throws IntentSender.SendIntentException {
        return false;
    }
}
