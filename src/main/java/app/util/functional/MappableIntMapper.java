/*
 * Combines IntMapper of T with Mappable and adds no members of its own.
 */
package app.util.functional;

import uf.Mappable;

public interface MappableIntMapper<T> extends IntMapper<T>, Mappable {
}
