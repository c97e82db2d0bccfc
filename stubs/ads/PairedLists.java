// Stand-in for the ad SDK's pair of lists.
package ads;

import java.util.List;

public class PairedLists {
    public PairedLists(List first, List second) {}
}
