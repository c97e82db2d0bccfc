// Stand-in for ExoPlayer's second renderer event listener.
package ads;

public interface MediaEventListener {
    void onDisabled(DecoderCounters counters);

    void onError(Exception error);
}
