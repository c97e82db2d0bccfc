// Stand-in for the minified name of Play Services' Preconditions (served): i checkNotNull,
// e checkNotEmpty. Hands on to the served class.
package com.google.android.gms.common.internal;

public final class a_2 {
    private a_2() {}

    public static <T> T i(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static String e(String string) {
        return Preconditions.checkNotEmpty(string);
    }
}
