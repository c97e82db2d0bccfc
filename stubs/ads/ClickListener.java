// Stand-in for the ad SDK's unconfirmed-click listener.
package ads;

public interface ClickListener {}
