// Stand-in for ExoPlayer's TsUtil.readPcrFromPacket: the 33-bit PCR base of the transport-stream
// packet at packetStart if it belongs to pid and carries one, else unset.
package ads;

public final class TimestampReader {
    private TimestampReader() {}

    public static long readTimestamp(ByteParser buffer, int packetStart, int pid) {
        // The position stays put; ExoPlayer's moves it to packetStart, then past the PCR.
        byte[] d = buffer.data;
        int p = packetStart;
        if (p + 11 > buffer.getLimit() || ((d[p + 1] & 0x1F) << 8 | d[p + 2] & 0xFF) != pid
                || (d[p + 3] & 0x20) == 0 || (d[p + 4] & 0xFF) < 7 || (d[p + 5] & 0x10) == 0) {
            return -9223372036854775807L;
        }
        return (d[p + 6] & 0xFFL) << 25 | (d[p + 7] & 0xFFL) << 17 | (d[p + 8] & 0xFFL) << 9
                | (d[p + 9] & 0xFFL) << 1 | (d[p + 10] & 0xFFL) >> 7;
    }
}
