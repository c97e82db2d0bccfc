// Stand-in for the minified name of Play Core's AppUpdateManager: d registerListener,
// c getAppUpdateInfo, plus the real-named startUpdateFlowForResult and unregisterListener.
// There is never an update: getAppUpdateInfo answers "none available" on the main looper, no
// install state is ever reported, and no update flow starts.
package n8;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.tasks.TaskCompletionSource;

import java.util.LinkedHashSet;
import java.util.Set;

import appupdate.UpdateInfo;
import stubs.ads.NoFill;
import updates.StateUpdatedListener;

public class b_2 {
    public final Context context;
    public final Set<StateUpdatedListener<? super InstallState>> listeners = new LinkedHashSet<>();

    public b_2(Context context) {
        this.context = context;
    }

    /** registerListener. */
    public synchronized void d(StateUpdatedListener<? super InstallState> listener) {
        listeners.add(listener);
    }

    public synchronized void unregisterListener(StateUpdatedListener<? super InstallState> listener) {
        listeners.remove(listener);
    }

    /** getAppUpdateInfo: answered on the main looper, never inside the call. */
    public com.google.android.play.core.tasks.Task<UpdateInfo> c() {
        final TaskCompletionSource<UpdateInfo> source = new TaskCompletionSource<>();
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                source.setResult(new UpdateInfo());
            }
        });
        return source.task;
    }

    /** Starts the update flow: there is no update here, so nothing starts and the answer is false. */
    public boolean startUpdateFlowForResult(UpdateInfo info, int appUpdateType, Activity activity,
                                            int requestCode) throws IntentSender.SendIntentException {
        return false;
    }
}
