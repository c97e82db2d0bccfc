// Stand-in for an unidentified minified library's observer type (nothing is called on it).
package ee;

public interface Observer<T> {}
