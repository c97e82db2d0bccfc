// Stand-in for the minified name of ExoPlayer's ExtractorUtil.peekToLength: peeks up to length
// bytes and gives how many it got.
package com.google.android.gms.internal.ads;

import ads.DefaultSeekableInput;
import ads.SeekableInput;

public final class d1_2 {
    private d1_2() {}

    public static int c(SeekableInput input, byte[] target, int offset, int length) {
        int count = 0;
        while (count < length && ((DefaultSeekableInput) input).peekFully(target, offset + count, 1, true)) {
            count++;
        }
        return count;
    }
}
