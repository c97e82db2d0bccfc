// Stand-in for an unidentified minified library's mappable type (nothing is called on it).
package uf;

public interface Mappable {}
