// Stand-in for ExoPlayer's MPEG program-stream SCR read: the 33-bit system clock reference
// base of the pack header at the buffer's position (left unmoved), or unset when the marker
// bits are wrong.
package ads;

public final class PackHeaderReader {
    private PackHeaderReader() {}

    public static long readScr(ByteParser buffer) {
        if (buffer.bytesLeft() < 6) {
            return -9223372036854775807L;
        }
        byte[] d = buffer.data;
        int p = buffer.getPosition();
        if ((d[p] & 0xC4) != 0x44 || (d[p + 2] & 4) != 4 || (d[p + 4] & 4) != 4 || (d[p + 5] & 1) != 1) {
            return -9223372036854775807L;
        }
        return (d[p] & 0x38L) << 27 | (d[p] & 3L) << 28 | (d[p + 1] & 0xFFL) << 20
                | (d[p + 2] & 0xF8L) << 12 | (d[p + 2] & 3L) << 13 | (d[p + 3] & 0xFFL) << 5
                | (d[p + 4] & 0xF8L) >> 3;
    }
}
