// Stand-in for the ad SDK's signal result carrying an analytics payload.
package tasks;

public class PayloadResult {
    public final Object payload;

    public PayloadResult(Object payload) {
        this.payload = payload;
    }
}
