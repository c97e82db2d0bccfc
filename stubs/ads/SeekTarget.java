// Stand-in for ExoPlayer's SeekPoint.
package ads;

public class SeekTarget {
    public final long timeUs, position;

    public SeekTarget(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
