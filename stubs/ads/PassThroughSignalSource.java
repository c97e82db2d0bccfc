// Stand-in for the ad SDK's signal source that hands on fixed data.
package ads;

public class PassThroughSignalSource {
    public Object data;
}
