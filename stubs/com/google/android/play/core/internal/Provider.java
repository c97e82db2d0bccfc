// Stand-in for Play Core's internal provider: get() gives its object.
package com.google.android.play.core.internal;

public abstract class Provider<T> {
    public abstract T get();
}
