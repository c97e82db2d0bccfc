// Stand-in for an entry ranked for sorting.
package ads;

public class RankedEntry {
    public int rank;
}
