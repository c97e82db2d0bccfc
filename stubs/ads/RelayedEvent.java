// Stand-in for an event the ad SDK relays to a receiver.
package ads;

public interface RelayedEvent {}
