// Stand-in for ExoPlayer's PMT reader (embedded in the ad SDK).
package com.google.android.gms.internal.ads;

import ads.StreamExtractor;

public class PmtReader {
    public PmtReader(StreamExtractor extractor, int pid) {}
}
