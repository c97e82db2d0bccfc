// Stand-in for a Remote Config continuation: once fetched, activate.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public class ActivateContinuation implements SuccessContinuation<Void, Boolean> {
    private final FirebaseRemoteConfig remoteConfig;

    /** The int picks the lambda body in the library; activate is the only one here. */
    public ActivateContinuation(FirebaseRemoteConfig remoteConfig, int which) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Void fetched) {
        return remoteConfig.activate();
    }
}
