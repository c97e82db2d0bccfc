// Stand-in for the minified name of Play Core's AppUpdateManagerFactory: a holds the
// per-process component (MainActivity creates it under this class's lock).
package n8;

import ads.g2_2;

public final class d_2 {
    public static g2_2 a;

    private d_2() {}
}
