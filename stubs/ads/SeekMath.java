// Stand-in for ExoPlayer's constant-bitrate seek position: the byte a time falls on at the
// bitrate (bits per second), on a frame boundary, within [start, end - frameSize].
package ads;

public final class SeekMath {
    private SeekMath() {}

    public static long interpolate(long timeUs, long start, long end, long durationUs, long bitrate, long frameSize) {
        long frame = Math.max(frameSize, 1);
        long position = start + Math.min(timeUs, durationUs) * bitrate / 8_000_000L / frame * frame;
        return Math.max(start, Math.min(position, end - frame));
    }
}
