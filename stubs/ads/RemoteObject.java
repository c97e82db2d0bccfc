// Stand-in for a binder object the ad SDK hands to a remote callback.
package ads;

public interface RemoteObject {}
