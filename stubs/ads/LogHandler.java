// Stand-in for the ad SDK's log handler.
package ads;

public interface LogHandler {}
