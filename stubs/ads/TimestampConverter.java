// Stand-in for ExoPlayer's TimestampAdjuster.
package ads;

public interface TimestampConverter {
    long adjust(long timestamp);
}
