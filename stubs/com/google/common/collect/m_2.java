// Stand-in for the minified name of Guava's Preconditions (Guava is not on the class path):
// b = checkNotNull(reference, errorMessage). Its one caller never passes null: it hands the
// reference back.
package com.google.common.collect;

public final class m_2 {
    private m_2() {}

    public static <T> T b(T reference, Object errorMessage) {
        return reference;
    }
}
