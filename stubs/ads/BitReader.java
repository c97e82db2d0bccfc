// Stand-in for ExoPlayer's ParsableBitArray: reads big-endian bits from data (the last
// constructor argument only picks the constructor).
package ads;

public class BitReader {
    public byte[] data;
    public int bitPosition;

    /**
     * Limit is dropped; ParsableBitArray keeps it as its byte limit.
     */
    public BitReader(byte[] data, int limit, int kind) {
        this.data = data;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            value = value << 1 | (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
        }
        return value;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }
}
