// Stand-in for the ad SDK's client info (nothing is called on it).
package client;

public interface ClientInfo {}
