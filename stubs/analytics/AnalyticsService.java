// Stand-in for the ad SDK's analytics signal source: its payload.
package analytics;

public class AnalyticsService {
    public Object payload;
}
