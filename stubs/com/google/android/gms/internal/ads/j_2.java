// Stand-in for the minified name of ExoPlayer's PMT reader (embedded in the ad SDK): the
// extractor it belongs to and its PID.
package com.google.android.gms.internal.ads;

import ads.StreamExtractor;

public class j_2 {
    public final StreamExtractor extractor;
    public final int pid;

    public j_2(StreamExtractor extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }
}
