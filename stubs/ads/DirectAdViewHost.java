// Stand-in for the ad SDK's native-ad view host that records clicks itself.
package ads;

public interface DirectAdViewHost extends AdViewHost {}
