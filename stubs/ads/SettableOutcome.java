// Stand-in for the ad SDK's settable future (only failing it is called).
package ads;

public interface SettableOutcome {
    boolean setException(Throwable error);
}
