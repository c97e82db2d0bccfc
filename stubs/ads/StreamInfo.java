// Stand-in for ExoPlayer's FlacStreamMetadata: frame size, block size and sample count.
package ads;

public class StreamInfo {
    public int minFrameSize, maxBlockSize;
    public long sampleCount;
}
