/*
 * Supplier-style interface whose single method returns an Emitter of T.
 */
package app.util.functional;

import ee.Emitter;

public interface EmitterProvider<T> {
    Emitter<T> provideEmitter();
}
