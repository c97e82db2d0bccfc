// Stand-in for ExoPlayer's ExtractorUtil.peekToLength: peeks up to length bytes and gives how
// many it got.
package com.google.android.gms.internal.ads;

import ads.InputSource;
import ads.PeekableInput;

public final class ExtractorUtil {
    private ExtractorUtil() {}

    public static int peekToLength(InputSource input, byte[] target, int offset, int length) {
        int count = 0;
        while (count < length && ((PeekableInput) input).peekFully(target, offset + count, 1, true)) {
            count++;
        }
        return count;
    }
}
