// Stand-in for ExoPlayer's FlacFrameReader.checkAndReadFrameHeader: a FLAC frame header starts
// with the sync code, has its reserved bit clear and a UTF-8-coded frame or sample number, which
// gives the frame's first sample.
package ads;

public final class FrameHeaderParser {
    private FrameHeaderParser() {}

    public static boolean checkFrame(ByteParser frame, StreamInfo info, int syncCode, SampleHolder holder) {
        // Reads from index zero, never advances, and skips ExoPlayer's block-size, sample-rate,
        // channel, bit-depth and CRC checks.
        byte[] d = frame.data;
        if (frame.getLimit() < 5 || ((d[0] & 0xFF) << 8 | d[1] & 0xFF) != syncCode || (d[3] & 1) != 0) {
            return false;
        }
        int first = d[4] & 0xFF;
        int extra = Integer.numberOfLeadingZeros(~first << 24);
        if (extra == 1 || extra > 7 || 5 + Math.max(0, extra - 1) > frame.getLimit()) {
            return false;
        }
        long number = extra == 0 ? first : first & (0x7F >> extra);
        for (int i = 1; i < extra; i++) {
            number = number << 6 | d[4 + i] & 0x3F;
        }
        holder.sampleNumber = (syncCode & 1) != 0 ? number : number * info.maxBlockSize;
        return true;
    }
}
