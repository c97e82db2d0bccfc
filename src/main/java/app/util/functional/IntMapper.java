/*
 * Extends ValueSource of T with one method that maps an int to another int.
 */
package app.util.functional;

public interface IntMapper<T> extends ValueSource<T> {
    int mapInt(int value);
}
