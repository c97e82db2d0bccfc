// Stand-in for the ad SDK's chain configuration: its steps (PendingFutures).
package ads;

import java.util.List;

public class ChainConfig {
    public List steps;
}
