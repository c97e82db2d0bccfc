// Stand-in for the ad SDK's signal result carrying an analytics payload.
package tasks;

public class PayloadResult {
    public PayloadResult(Object payload) {}
}
