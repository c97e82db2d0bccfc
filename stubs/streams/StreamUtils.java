// Stand-in for a stream helper: the read buffer size, and joining read chunks.
package streams;

import java.util.Queue;

public final class StreamUtils {
    public static final int BUFFER_SIZE = 8192;

    private StreamUtils() {}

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
