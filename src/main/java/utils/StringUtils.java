/*
 * builderOf feeds encodeChar one character at a time and returns the open StringBuilder, so
 * callers can keep appending to the key.
 */
package utils;

/**
 * Turns a name (a chef's, a style's) into a key made only of [a-z0-9_], fit for a messaging
 * topic, a Remote Config key and a resource name.
 */
public class StringUtils {

    /** Lower-case ASCII letters and digits stay; any other character becomes "_" and its hex code. */
    public static String encodeChar(String c) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < c.length(); i++) {
            char ch = c.charAt(i);
            // For example, A (0x41) gives _41 and a space gives _20, so the name ab C becomes
            // ab_20_43.
            if ((ch >= 'a' && ch <= 'z') || (ch >= '0' && ch <= '9')) out.append(ch);
            else out.append('_').append(Integer.toHexString(ch));
        }
        return out.toString();
    }

    public static StringBuilder builderOf(String name) {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            key.append(encodeChar(String.valueOf(name.charAt(i))));
        }
        return key;
    }
}
