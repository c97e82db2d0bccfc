// Stand-in for the minified name of Google Mobile Ads' AdRequest data, built from om.
package ads;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class pm {
    public final Set<String> d;

    public pm(om builder) {
        this.d = Collections.unmodifiableSet(new HashSet<>(builder.d));
    }
}
