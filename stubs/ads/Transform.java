// Stand-in for the ad SDK's function type.
package ads;

public interface Transform {
    Object apply(Object input);
}
