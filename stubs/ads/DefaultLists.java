// Stand-in for Guava's empty ImmutableList.
package ads;

import java.util.Collections;

public final class DefaultLists {
    public static final ReadOnlyList<Object> EMPTY = new ReadOnlyList<>(Collections.emptyList());

    private DefaultLists() {}
}
