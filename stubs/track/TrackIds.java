// Stand-in for ExoPlayer's TrackIdGenerator (nothing is called on it).
package track;

public interface TrackIds {}
