/*
 * Captures the device's memory state and the current process's name once, at construction. The
 * constructor fills MemoryInfo from ActivityManager, then searches the running app processes for
 * an entry whose pid matches this process.
 */
package app.perf.metrics;

import android.app.ActivityManager;
import android.content.Context;

import com.google.firebase.perf.logging.AndroidLogger;

import java.util.List;

public class ProcessInfo {
    public static final AndroidLogger logger = AndroidLogger.getInstance();
    public final ActivityManager activityManager;
    public final Context context;
    public final ActivityManager.MemoryInfo memoryInfo;
    public final String processName;
    public final Runtime runtime;

    public ProcessInfo(Context context) {
        this.runtime = Runtime.getRuntime();
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.memoryInfo = new ActivityManager.MemoryInfo();
        this.activityManager.getMemoryInfo(this.memoryInfo);
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = this.activityManager.getRunningAppProcesses();
        // A null list skips the search, and the first pid match returns at once, so processName is
        // assigned exactly once on every path.
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                if (runningAppProcessInfo.pid == myPid) {
                    this.processName = runningAppProcessInfo.processName;
                    return;
                }
            }
        }
        // Falls back to the package name when the current process is not listed.
        this.processName = context.getPackageName();
    }
}
