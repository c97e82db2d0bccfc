/*
 * Combines IntMapper of T with Streamable and adds no members of its own.
 */
package app.util.functional;

import ge.Streamable;

public interface StreamableIntMapper<T> extends IntMapper<T>, Streamable{

}
