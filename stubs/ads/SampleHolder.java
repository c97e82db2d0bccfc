// Stand-in for ExoPlayer's FlacFrameReader.SampleNumberHolder (the int only picks the
// constructor).
package ads;

public class SampleHolder {
    public long sampleNumber;

    public SampleHolder(int kind) {}
}
