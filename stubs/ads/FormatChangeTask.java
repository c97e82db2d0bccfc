// Stand-in for ExoPlayer's video-format event: tells the dispatcher's video listener (the int
// only picks the constructor).
package ads;

public final class FormatChangeTask implements Runnable {
    private final AdDispatcher dispatcher;
    private final TrackFormat format;

    public FormatChangeTask(AdDispatcher dispatcher, TrackFormat format, int kind) {
        this.dispatcher = dispatcher;
        this.format = format;
    }

    @Override
    public void run() {
        ((VideoListener) dispatcher.secondary).onVideoFormatChanged(format);
    }
}
