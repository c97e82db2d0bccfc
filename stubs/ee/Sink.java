// Stand-in for an unidentified minified library's sink type (nothing is called on it).
package ee;

public interface Sink<T> {}
