// Stand-in for an unidentified minified library's streamable type (nothing is called on it).
package ge;

public interface Streamable {}
