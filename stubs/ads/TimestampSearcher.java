// Stand-in for ExoPlayer's BinarySearchSeeker.TimestampSeeker.
package ads;

public interface TimestampSearcher {
    /**
     * Unlike ExoPlayer's, which may throw IOException, this declares no checked exception.
     */
    SearchResult searchForTimestamp(InputSource input, long targetTimestamp);

    void onSeekFinished();
}
