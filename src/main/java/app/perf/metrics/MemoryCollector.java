/*
 * Samples the process's used heap memory into AndroidMemoryReading messages. startCollecting
 * schedules a MemoryCollectionTask at a fixed rate on a single-thread scheduler and records the
 * interval and the returned future. buildSample turns one timer reading plus the runtime's
 * total-minus-free memory into a message. pendingSamples is a concurrent queue typed for these
 * readings.
 */
package app.perf.metrics;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.gauges.MemoryCollectionTask;
import com.google.firebase.perf.util.StorageUnit;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.util.Utils;
import com.google.firebase.perf.v1.AndroidMemoryReading;
import com.google.protobuf.GeneratedMessageLite;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MemoryCollector {
    public static final AndroidLogger logger = AndroidLogger.getInstance();
    public ScheduledFuture collectionTask = null;
    /**
     * Holds -1 until startCollecting sets it.
     */
    public long collectionIntervalMs = -1;
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public final ConcurrentLinkedQueue<AndroidMemoryReading> pendingSamples = new ConcurrentLinkedQueue<>();
    public final Runtime runtime = Runtime.getRuntime();

    public final AndroidMemoryReading buildSample(Timer timer) {
        if (timer == null) {
            return null;
        }
        // Start time plus elapsed time gives the current time on the timer's clock, e.g. start
        // 1000 and elapsed 250 yield 1250.
        long timestamp = timer.getElapsedTime() + timer.startTime;
        GeneratedMessageLite.Builder builder = AndroidMemoryReading.newBuilder();

        // copyOnWrite before each setter gives the builder its own instance to modify.
        builder.copyOnWrite();
        AndroidMemoryReading.setTimestamp((AndroidMemoryReading) builder.instance, timestamp);

        // Used heap is total minus free memory, converted with StorageUnit.BYTES and clamped to
        // int range by saturatedIntCast instead of wrapping.
        int memoryUsage = Utils.saturatedIntCast(StorageUnit.BYTES.convert(this.runtime.totalMemory() - this.runtime.freeMemory()));
        builder.copyOnWrite();
        AndroidMemoryReading.setUsedMemory((AndroidMemoryReading) builder.instance, memoryUsage);

        return (AndroidMemoryReading) builder.build();
    }

    /**
     * Synchronized so concurrent starts do not interleave the interval and future writes; the
     * initial delay of 0 takes the first sample at once. A rejected schedule is only logged, which
     * leaves collectionTask unchanged.
     */
    public final synchronized void startCollecting(long intervalMs, Timer timer) {
        this.collectionIntervalMs = intervalMs;
        try {
            this.collectionTask = this.scheduler.scheduleAtFixedRate(new MemoryCollectionTask(this, timer), 0L, intervalMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            logger.log("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }
}
