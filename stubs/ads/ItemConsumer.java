// Stand-in for the ad SDK's consumer type.
package ads;

public interface ItemConsumer {
    void accept(Object item);
}
