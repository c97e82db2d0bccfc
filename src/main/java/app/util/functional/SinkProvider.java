package app.util.functional;

import ee.Sink;

/**
 * Supplies a Sink of T through provideSource.
 */
public interface SourceProvider<T> {
    Sink<T> provideSource();
}
