// Stand-in for ExoPlayer's playback sink (nothing is called on it).
package ads;

public interface PlaybackSink {}
