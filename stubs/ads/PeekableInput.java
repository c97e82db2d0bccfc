// Stand-in for ExoPlayer's DefaultExtractorInput peeking: peeking and skipping ahead; false when
// the input ended first.
package ads;

public interface PeekableInput extends InputSource {
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    boolean advancePeekPosition(int length, boolean allowEndOfInput);
}
