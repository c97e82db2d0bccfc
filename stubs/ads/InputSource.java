// Stand-in for ExoPlayer's ExtractorInput: where it is and how long it is.
package ads;

public interface InputSource {
    long getPosition();

    long getLength();
}
