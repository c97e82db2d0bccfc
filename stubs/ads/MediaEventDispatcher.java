// Stand-in for ExoPlayer's second renderer event dispatcher.
package ads;

public class MediaEventDispatcher {
    public MediaEventListener listener;
}
