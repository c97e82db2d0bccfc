// Stand-in for the ad SDK's native-ad view host.
package ads;

public interface AdViewHost {}
