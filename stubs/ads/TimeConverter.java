// Stand-in for ExoPlayer's TimestampAdjuster under a second name.
package ads;

public interface TimeConverter {
    long convert(long timestamp);
}
