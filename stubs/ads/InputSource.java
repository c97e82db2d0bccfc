// Stand-in for ExoPlayer's ExtractorInput: where it is, how long it is, and where peeking is.
package ads;

public interface InputSource {
    long getPosition();

    long getLength();

    long getPeekPosition();

    void resetPeekPosition();
}
