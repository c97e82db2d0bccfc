// Stand-in for ExoPlayer's BinarySearchSeeker.TimestampSearchResult, under both name sets the
// code uses (overestimated/before, underestimated/after, targetFound/at, NOT_FOUND/NONE).
package ads;

public final class SearchResult {
    public static final int FOUND = 0, OVERESTIMATED = -1, UNDERESTIMATED = -2, NO_TIMESTAMP = -3;
    public static final SearchResult NOT_FOUND = new SearchResult(NO_TIMESTAMP, -9223372036854775807L, -1);
    public static final SearchResult NONE = NOT_FOUND;

    /**
     * Drops all three values, which ExoPlayer's class keeps so that BinarySearchSeeker can narrow
     * its search.
     */
    private SearchResult(int type, long timestamp, long position) {}

    public static SearchResult overestimated(long timestamp, long position) {
        return new SearchResult(OVERESTIMATED, timestamp, position);
    }

    public static SearchResult underestimated(long timestamp, long position) {
        return new SearchResult(UNDERESTIMATED, timestamp, position);
    }

    public static SearchResult targetFound(long position) {
        return new SearchResult(FOUND, -9223372036854775807L, position);
    }

    public static SearchResult before(long timestamp, long position) { return overestimated(timestamp, position); }
    public static SearchResult after(long timestamp, long position) { return underestimated(timestamp, position); }
    public static SearchResult at(long position) { return targetFound(position); }
}
