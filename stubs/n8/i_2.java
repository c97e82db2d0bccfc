// Stand-in for the minified name of Play Core's app-update module: the context it was made with.
package n8;

import android.content.Context;

public final class i_2 {
    public final Context a;

    public i_2(Context context, int flags) {
        this.a = context;
    }
}
