// Stand-in for ExoPlayer's SeekPoint.
package ads;

public class SeekTarget {
    public SeekTarget(long timeUs, long position) {}
}
