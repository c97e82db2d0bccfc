// Stand-in for the ad SDK's failed item: where it came from and its label.
package ads;

public class FailedItem {
    public Object source;
    public String label;
}
