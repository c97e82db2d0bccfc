// Stand-in for the ad SDK's queued content: its keys and the score the queue gives it.
package ads;

public class QueuedContent {
    public final Object lock = new Object();
    public String primaryKey, secondaryKey;
    public int count, sequence, countWeight, sequenceWeight, maxScore;
    public boolean useFixedScore;
}
