// Stand-in for ExoPlayer's video renderer event listener.
package ads;

public interface VideoListener {
    void onVideoFormatChanged(TrackFormat format);

    void onVideoSizeChanged(int width, int height, int rotationDegrees, float pixelWidthHeightRatio);
}
