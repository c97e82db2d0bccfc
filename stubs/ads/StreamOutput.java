// Stand-in for ExoPlayer's ExtractorOutput (nothing is called on it).
package ads;

public interface StreamOutput {}
