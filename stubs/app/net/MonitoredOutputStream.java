// Stand-in for Firebase Performance's InstrHttpOutputStream: counts the bytes written and
// records them as the request payload on close.
package app.net;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import metrics.RequestMetrics;
import timing.Timer;

public final class MonitoredOutputStream extends FilterOutputStream {
    private final RequestMetrics metrics;
    private long bytes;

    public MonitoredOutputStream(OutputStream out, RequestMetrics metrics, Timer timer) {
        super(out);
        this.metrics = metrics;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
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
