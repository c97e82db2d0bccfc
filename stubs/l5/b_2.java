// Stand-in for the minified name of Google Mobile Ads' InitializationStatus: adapter class name
// to its state.
package l5;

import java.util.Map;

public interface b_2 {
    Map<String, String> a();
}
