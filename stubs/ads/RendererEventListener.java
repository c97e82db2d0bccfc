// Stand-in for ExoPlayer's renderer event listener.
package ads;

public interface RendererEventListener {
    void onDisabled(DecoderCounters counters);

    void onError(Exception error);

    void onDecoderReleased(String decoderName);
}
