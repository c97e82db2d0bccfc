// Stand-in for Guava's empty ImmutableSet.
package ads;

import java.util.Collections;
import java.util.Set;

public final class DefaultSets {
    public static final Set<Object> EMPTY = Collections.emptySet();

    private DefaultSets() {}
}
