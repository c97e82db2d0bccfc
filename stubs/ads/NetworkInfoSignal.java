// Stand-in for the ad SDK's network-info signal.
package ads;

public class NetworkInfoSignal {
    public NetworkInfoSignal(String networkOperator, int networkType, int networkTypeCode, int phoneType,
            boolean metered, int detailedState) {}
}
