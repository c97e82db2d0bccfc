// Stand-in for the ad SDK's network-info signal.
package ads;

public class NetworkInfoSignal {
    public final String networkOperator;
    public final int networkType, networkTypeCode, phoneType, detailedState;
    public final boolean metered;

    public NetworkInfoSignal(String networkOperator, int networkType, int networkTypeCode, int phoneType,
            boolean metered, int detailedState) {
        this.networkOperator = networkOperator;
        this.networkType = networkType;
        this.networkTypeCode = networkTypeCode;
        this.phoneType = phoneType;
        this.metered = metered;
        this.detailedState = detailedState;
    }
}
