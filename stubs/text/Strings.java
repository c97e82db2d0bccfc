// Stand-in for a string concatenation helper.
package text;

public final class Strings {
    private Strings() {}

    public static String concat(String first, String second) {
        return String.valueOf(first).concat(String.valueOf(second));
    }
}
