// Stand-in for stream helpers: copy one stream to another, and join read chunks.
package streams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Queue;

public final class StreamUtils {
    public static final int BUFFER_SIZE = 8192;

    private StreamUtils() {}

    public static long copy(InputStream in, OutputStream out, boolean close, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        long total = 0;
        try {
            for (int n; (n = in.read(buffer)) != -1; total += n) {
                out.write(buffer, 0, n);
            }
        } finally {
            if (close) {
                in.close();
                out.close();
            }
        }
        return total;
    }

    /** The first total bytes of the chunks, in order. */
    public static byte[] concatenate(Queue<byte[]> chunks, int total) {
        byte[] result = new byte[total];
        int offset = 0;
        while (offset < total) {
            byte[] chunk = chunks.remove();
            int n = Math.min(chunk.length, total - offset);
            System.arraycopy(chunk, 0, result, offset, n);
            offset += n;
        }
        return result;
    }
}
