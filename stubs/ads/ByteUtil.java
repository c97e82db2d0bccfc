// Stand-in for a big-endian int read from a byte array.
package ads;

public final class ByteUtil {
    private ByteUtil() {}

    public static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16
                | (data[offset + 2] & 0xFF) << 8 | data[offset + 3] & 0xFF;
    }
}
