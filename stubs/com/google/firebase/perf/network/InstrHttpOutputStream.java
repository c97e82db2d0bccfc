// Stand-in for Firebase Performance's InstrHttpOutputStream: counts the bytes written and
// records them as the request payload on close.
package com.google.firebase.perf.network;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.util.Timer;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class InstrHttpOutputStream extends FilterOutputStream {
    private final NetworkRequestMetricBuilder metrics;
    private long bytes;

    public InstrHttpOutputStream(OutputStream out, NetworkRequestMetricBuilder metrics, Timer timer) {
        super(out);
        this.metrics = metrics;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        // An IOException passes through with the metric untouched; the library marks it failed
        // before rethrowing.
        out.write(buffer, offset, length);
        bytes += length;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        bytes++;
    }

    @Override
    public void close() throws IOException {
        metrics.setRequestPayloadBytes(bytes);
        super.close();
    }
}
