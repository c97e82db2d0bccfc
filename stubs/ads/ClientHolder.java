// Stand-in for the ad SDK's holder of its ClientUtil.
package ads;

public final class ClientHolder {
    public static final ClientHolder INSTANCE = new ClientHolder();

    public final ClientUtil clientUtil = new ClientUtil();
}
