// Stand-in for ExoPlayer's DefaultExtractorInput peeking: false when the input ended first.
package ads;

public interface PeekableInput {
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
