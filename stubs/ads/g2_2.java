// Stand-in for the minified name of Play Core's app-update component: v provides the one
// AppUpdateManager (b_2) of the module's context.
package ads;

import n8.b_2;
import n8.i_2;

public final class g2_2 {
    public final t8.u_2<b_2> v;

    public g2_2(final i_2 module) {
        this.v = new t8.u_2<b_2>() {
            private b_2 manager;

            @Override
            public synchronized b_2 zza_3() {
                if (manager == null) {
                    manager = new b_2(module.a);
                }
                return manager;
            }
        };
    }
}
