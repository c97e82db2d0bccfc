// Stand-in for ExoPlayer's SeekMap.SeekPoints.
package ads;

public class SeekPointPair {
    public SeekPointPair(SeekTarget first, SeekTarget second) {}
}
