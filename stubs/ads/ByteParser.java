// Stand-in for ExoPlayer's ParsableByteArray: big-endian reads from data between position and
// limit.
package ads;

public class ByteParser {
    public byte[] data;
    public int position;
    public int limit;

    public ByteParser(int size) {
        data = new byte[size];
        limit = size;
    }

    public ByteParser(int size, int limit) {
        this(size);
        this.limit = limit;
    }

    public void reset(int size) {
        if (data.length < size) {
            data = new byte[size];
        }
        position = 0;
        limit = size;
    }

    public int bytesLeft() { return limit - position; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public int getLimit() { return limit; }
    public void setLimit(int limit) { this.limit = limit; }
    public void skipBytes(int count) { position += count; }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    /** Reads count bytes into the start of the bit reader and rewinds it. */
    public void readInto(BitReader bits, int count) {
        System.arraycopy(data, position, bits.data, 0, count);
        position += count;
        bits.bitPosition = 0;
    }
}
