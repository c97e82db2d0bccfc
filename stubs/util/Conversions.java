// Stand-in for Firebase Performance's Utils.saturatedIntCast.
package util;

public final class Conversions {
    private Conversions() {}

    public static int toInt(long value) {
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }
}
