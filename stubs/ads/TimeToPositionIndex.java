// Stand-in for ExoPlayer's seek index mapping a time to the value interpolated from.
package ads;

public interface TimeToPositionIndex {
    long convert(long timeUs);
}
