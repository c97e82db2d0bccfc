// Stand-in for the value source that IntMapper extends (no member of it is called).
package app.util.functional;

public interface ValueSource<T> {}
