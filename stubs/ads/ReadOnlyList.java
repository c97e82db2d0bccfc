// Stand-in for Guava's ImmutableList as the ad SDK uses it.
package ads;

import java.util.AbstractList;
import java.util.List;

public class ReadOnlyList<E> extends AbstractList<E> {
    private final List<E> items;

    public ReadOnlyList(List<E> items) {
        this.items = items;
    }

    @Override public E get(int index) { return items.get(index); }
    @Override public int size() { return items.size(); }
}
