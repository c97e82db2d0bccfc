// Stand-in for ExoPlayer's playback listener (nothing is called on it).
package ads;

public interface PlaybackListener {}
