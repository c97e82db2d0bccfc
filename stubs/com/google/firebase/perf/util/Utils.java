// Stand-in for Firebase Performance's Utils: saturatedIntCast.
package com.google.firebase.perf.util;

public final class Utils {
    private Utils() {}

    public static int saturatedIntCast(long value) {
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }
}
