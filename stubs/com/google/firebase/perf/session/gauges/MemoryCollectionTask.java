// Stand-in for Firebase Performance's memory-collection task: adds one sample to the queue.
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;

import app.perf.metrics.MemoryCollector;

public final class MemoryCollectionTask implements Runnable {
    private final MemoryCollector collector;
    private final Timer timer;

    public MemoryCollectionTask(MemoryCollector collector, Timer timer) {
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public void run() {
        AndroidMemoryReading reading = collector.buildSample(timer);
        if (reading != null) {
            collector.pendingSamples.add(reading);
        }
    }
}
