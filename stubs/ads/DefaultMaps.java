// Stand-in for Guava's empty ImmutableMap.
package ads;

import java.util.Collections;
import java.util.Map;

public final class DefaultMaps {
    public static final Map<Object, Object> EMPTY = Collections.emptyMap();

    private DefaultMaps() {}
}
