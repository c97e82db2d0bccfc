// Stand-in for the ad SDK's timed record (nothing is called on it).
package ads;

public interface TimedRecord {}
