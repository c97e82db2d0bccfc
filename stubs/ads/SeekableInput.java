// Stand-in for ExoPlayer's ExtractorInput under a second name: positions and peek reset.
package ads;

public interface SeekableInput {
    long position();

    long length();

    long peekPosition();

    void resetPeek();
}
