// Stand-in for ExoPlayer's SeekMap.SeekPoints.
package ads;

public class SeekPointPair {
    public final SeekTarget first, second;

    public SeekPointPair(SeekTarget first, SeekTarget second) {
        this.first = first;
        this.second = second;
    }
}
