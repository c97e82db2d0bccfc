// Stand-in for ExoPlayer's audio event listener (nothing is called on it).
package ads;

public interface AudioEventListener {}
