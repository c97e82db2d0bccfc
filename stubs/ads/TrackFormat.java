// Stand-in for ExoPlayer's Format (nothing is read from it).
package ads;

public interface TrackFormat {}
