/*
 * A one-method interface through which callers obtain a Sink of T.
 */
package app.util.functional;

import ee.Sink;

/**
 * Supplies a Sink of T on request.
 */
public interface SinkProvider<T> {
    Sink<T> provideSink();
}
