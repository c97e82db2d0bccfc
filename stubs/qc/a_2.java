// Stand-in for a minified Remote Config continuation: fetch, then activate.
package qc;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public class a_2 implements SuccessContinuation<Void, Boolean> {
    private final b_2 remoteConfig;

    /** The int picks the lambda body in the library; activate is the only one here. */
    public a_2(b_2 remoteConfig, int which) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Void fetched) {
        return remoteConfig.activate();
    }
}
