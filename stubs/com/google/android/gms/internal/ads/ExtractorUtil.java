// Stand-in for ExoPlayer's ExtractorUtil.peekToLength: peeks up to length bytes and gives how
// many it got.
package com.google.android.gms.internal.ads;

import ads.DefaultSeekableInput;
import ads.SeekableInput;

public final class ExtractorUtil {
    private ExtractorUtil() {}

    public static int peekToLength(SeekableInput input, byte[] target, int offset, int length) {
        int count = 0;
        while (count < length && ((DefaultSeekableInput) input).peekFully(target, offset + count, 1, true)) {
            count++;
        }
        return count;
    }
}
