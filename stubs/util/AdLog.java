// Stand-in for the ad SDK's logging helper under a second name: the same as support.AdLog.
package util;

public class AdLog extends support.AdLog {}
