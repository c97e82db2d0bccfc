// Stand-in for the minified name of Google Mobile Ads' AdRequest builder data: d the test
// device ids.
package ads;

import java.util.HashSet;

public final class om {
    public final HashSet<String> d = new HashSet<>();
}
