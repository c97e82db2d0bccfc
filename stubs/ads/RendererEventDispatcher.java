// Stand-in for ExoPlayer's renderer event dispatcher.
package ads;

public class RendererEventDispatcher {
    public RendererEventListener listener;
}
