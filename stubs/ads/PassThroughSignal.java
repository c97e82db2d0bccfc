// Stand-in for the ad SDK's signal carrying fixed data.
package ads;

public class PassThroughSignal {
    public PassThroughSignal(Object data) {}
}
