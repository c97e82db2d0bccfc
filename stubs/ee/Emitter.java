// Stand-in for an unidentified minified library's emitter type (nothing is called on it).
package ee;

public interface Emitter<T> {}
