/*
 * Lets a Source of T also decide, value by value, whether a value passes.
 */
package app.util.functional;

import ee.Source;

/**
 * A Source of T that adds a boolean test on single values.
 */
public interface SourceFilter<T> extends Source<T> {
    boolean test(T value);
}
