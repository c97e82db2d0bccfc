// Stand-in for ExoPlayer's ParsableByteArray under a second name: the same reader as ByteParser.
package ads;

public class ParsableBytes extends ByteParser {
    public ParsableBytes(int size) {
        super(size);
    }

    public ParsableBytes(int size, int limit) {
        super(size);
        this.limit = limit;
    }
}
