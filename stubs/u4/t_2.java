// Stand-in for a minified SuccessContinuation constant: after the defaults are stored, nothing is left to do.
package u4;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public class t_2 implements SuccessContinuation<rc.d_2, Void> {
    public static final t_2 u = new t_2();

    @Override
    public Task<Void> then(rc.d_2 stored) {
        return h7.j_2.e(null);
    }
}
