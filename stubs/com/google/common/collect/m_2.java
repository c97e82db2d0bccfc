// Stand-in for the minified name of Guava's Preconditions (Guava is not on the class path):
// b = checkNotNull(reference, errorMessage).
package com.google.common.collect;

public final class m_2 {
    private m_2() {}

    public static <T> T b(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
