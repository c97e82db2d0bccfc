// Stand-in for Crashlytics' StackTraceTrimmingStrategy.
package stacktrace;

public interface StackTraceFilter {
    StackTraceElement[] filterStackTrace(StackTraceElement[] elements);
}
