// Stand-in for ExoPlayer's BinarySearchSeeker.TimestampSeeker under a second name.
package ads;

public interface PositionSearcher {
    SearchResult seekTo(SeekableInput input, long targetTimestamp);

    void reset();
}
