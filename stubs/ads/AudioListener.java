// Stand-in for ExoPlayer's audio renderer event listener.
package ads;

public interface AudioListener {
    void onAudioFormatChanged(TrackFormat format);
}
