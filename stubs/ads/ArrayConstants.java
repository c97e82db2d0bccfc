// Stand-in for ExoPlayer's empty byte array constant.
package ads;

public final class ArrayConstants {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private ArrayConstants() {}
}
