// Stand-in for Firebase Analytics' current-screen record.
package measurement;

public class ScreenInfo {
    public long screenId;
    public String screenName, screenClass;
}
