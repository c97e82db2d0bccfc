// Stand-in for the minified name of ExoPlayer's PMT reader (embedded in the ad SDK).
package com.google.android.gms.internal.ads;

import ads.StreamExtractor;

public class j_2 {
    public j_2(StreamExtractor extractor, int pid) {}
}
