/*
 * Supplier-style interface whose single method returns an Observer of T.
 */
package app.util.functional;

import ee.Observer;

public interface ObserverProvider<T> {
    Observer<T> provideObserver();
}
