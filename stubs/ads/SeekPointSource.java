// Stand-in for ExoPlayer's SeekMap.
package ads;

public interface SeekPointSource {
    long getDataStart();

    SeekPointPair getSeekPoints(long timeUs);

    boolean isSeekable();
}
