// Stand-in for Firebase Performance's Timer under a second name: the same timer as timing.Timer.
package util;

public class Timer extends timing.Timer {
    public long elapsedTime() {
        return getElapsedTime();
    }
}
