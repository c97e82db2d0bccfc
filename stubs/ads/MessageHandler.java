// Stand-in for the ad SDK's web-view message handler (GMSG handler).
package ads;

public interface MessageHandler {}
