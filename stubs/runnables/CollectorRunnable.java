// Stand-in for Firebase Performance's memory-collection task: adds one sample to the queue.
package runnables;

import app.perf.metrics.MemoryCollector;
import proto.MemoryReading;
import util.Timer;

public final class CollectorRunnable implements Runnable {
    private final MemoryCollector collector;
    private final Timer timer;

    public CollectorRunnable(MemoryCollector collector, Timer timer) {
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public void run() {
        MemoryReading reading = collector.buildSample(timer);
        if (reading != null) {
            collector.pendingSamples.add(reading);
        }
    }
}
