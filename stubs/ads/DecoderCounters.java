// Stand-in for ExoPlayer's DecoderCounters (nothing is read from it).
package ads;

public class DecoderCounters {}
