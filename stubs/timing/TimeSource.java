// Stand-in for the ad SDK's Clock: now() in milliseconds.
package timing;

public interface TimeSource {
    long now();
}
