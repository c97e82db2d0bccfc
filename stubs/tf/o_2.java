// Stand-in for the minified name of okio's Okio: f = source(InputStream), handing on to okio.
package tf;

import java.io.InputStream;

import okio.Okio;

public final class o_2 {
    private o_2() {}

    public static y_2 f(InputStream in) {
        return new y_2(Okio.source(in));
    }
}
