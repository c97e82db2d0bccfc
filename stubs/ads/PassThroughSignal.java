// Stand-in for the ad SDK's signal carrying fixed data.
package ads;

public class PassThroughSignal {
    public final Object data;

    public PassThroughSignal(Object data) {
        this.data = data;
    }
}
