// Stand-in for ExoPlayer's video-size event: tells the dispatcher's video listener.
package ads;

public final class SizeChangeTask implements Runnable {
    private final AdDispatcher dispatcher;
    private final int width, height, rotationDegrees;
    private final float pixelRatio;

    public SizeChangeTask(AdDispatcher dispatcher, int width, int height, int rotationDegrees, float pixelRatio) {
        this.dispatcher = dispatcher;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.pixelRatio = pixelRatio;
    }

    /**
     * The listener comes from casting the untyped field dispatcher.secondary, so a
     * non-VideoListener there throws ClassCastException; ExoPlayer's dispatcher holds an already
     * typed listener.
     */
    @Override
    public void run() {
        ((VideoListener) dispatcher.secondary).onVideoSizeChanged(width, height, rotationDegrees, pixelRatio);
    }
}
