// Stand-in for Crashlytics' StackTraceTrimmingStrategy.
package com.google.firebase.crashlytics.internal.stacktrace;

public interface StackTraceTrimmingStrategy {
    StackTraceElement[] filterStackTrace(StackTraceElement[] elements);
}
