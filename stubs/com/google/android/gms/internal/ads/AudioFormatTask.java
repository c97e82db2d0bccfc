// Stand-in for ExoPlayer's audio-format event (embedded in the ad SDK): tells the dispatcher's
// audio listener.
package com.google.android.gms.internal.ads;

import ads.AdDispatcher;
import ads.AudioListener;
import ads.TrackFormat;

public final class AudioFormatTask implements Runnable {
    private final AdDispatcher dispatcher;
    private final TrackFormat format;

    public AudioFormatTask(AdDispatcher dispatcher, TrackFormat format) {
        this.dispatcher = dispatcher;
        this.format = format;
    }

    @Override
    public void run() {
        ((AudioListener) dispatcher.secondary).onAudioFormatChanged(format);
    }
}
