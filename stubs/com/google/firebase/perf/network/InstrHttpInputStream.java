// Stand-in for Firebase Performance's InstrHttpInputStream: counts the bytes read and completes
// the metric at the end of the stream or on close.
package com.google.firebase.perf.network;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.util.Timer;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class InstrHttpInputStream extends FilterInputStream {
    private final NetworkRequestMetricBuilder metrics;
    private final Timer timer;
    private long bytes;

    public InstrHttpInputStream(InputStream in, NetworkRequestMetricBuilder metrics, Timer timer) {
        super(in);
        this.metrics = metrics;
        this.timer = timer;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        count(b < 0 ? -1 : 1);
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // An IOException passes through with the metric left open; the library records the
        // completion time and builds the metric as failed before rethrowing.
        int n = super.read(buffer, offset, length);
        count(n);
        return n;
    }

    @Override
    public void close() throws IOException {
        complete();
        super.close();
    }

    private void count(int n) {
        if (n < 0) {
            complete();
        } else {
            bytes += n;
        }
    }

    private void complete() {
        if (!metrics.built) {
            metrics.setResponsePayloadBytes(bytes);
            metrics.setTimeToResponseCompleted(timer.getElapsedTime());
            metrics.build();
        }
    }
}
