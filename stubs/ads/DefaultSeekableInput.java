// Stand-in for ExoPlayer's DefaultExtractorInput under a second name: peeking and skipping
// ahead; false when the input ended first.
package ads;

public interface DefaultSeekableInput extends SeekableInput {
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    boolean advancePeek(int length, boolean allowEndOfInput);
}
