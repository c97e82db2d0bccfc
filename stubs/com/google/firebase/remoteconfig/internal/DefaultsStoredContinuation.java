// Stand-in for a Remote Config SuccessContinuation: after the defaults are stored, nothing is left to do.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DefaultsStoredContinuation implements SuccessContinuation<ConfigContainer, Void> {
    public static final DefaultsStoredContinuation INSTANCE = new DefaultsStoredContinuation();

    @Override
    public Task<Void> then(ConfigContainer stored) {
        return Tasks.forResult(null);
    }
}
