// Stand-in for an unidentified minified library's source type (nothing is called on it).
package ee;

public interface Source<T> {}
