// Stand-in for the ad SDK's buffered ping.
package ads;

public class BufferedPing {
    public String url, queryId;
    public int eventState;
    public long timestamp;
}
