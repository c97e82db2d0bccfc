// Stand-in for ExoPlayer's empty byte array constant under a second name.
package ads;

public final class Bytes {
    public static final byte[] EMPTY = ArrayConstants.EMPTY_BYTES;

    private Bytes() {}
}
