// Stand-in for Firebase Analytics' event interceptor; nothing is called on it.
package com.google.android.gms.measurement.internal;

public interface EventInterceptor {}
