// Stand-in for Firebase Performance's Timer: startTime in wall-clock microseconds, elapsed time
// in microseconds since the last reset.
package com.google.firebase.perf.util;

public class Timer {
    /**
     * Zero until reset(); the library's Timer starts when constructed.
     */
    public long startTime;
    private long startNanos;

    public void reset() {
        startTime = System.currentTimeMillis() * 1000;
        startNanos = System.nanoTime();
    }

    public long getElapsedTime() {
        return (System.nanoTime() - startNanos) / 1000;
    }
}
