/*
 * Orders RankedEntry objects by ascending rank, through one shared INSTANCE, by subtracting their
 * ranks.
 */
package ads;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
   public static final SortKeyComparator INSTANCE = new SortKeyComparator();

   @Override
   public final int compare(Object first, Object second) {
      return ((RankedEntry)first).rank - ((RankedEntry)second).rank;
   }
}
