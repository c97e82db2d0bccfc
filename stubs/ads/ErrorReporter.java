// Stand-in for the ad SDK's error reporter.
package ads;

import com.google.android.gms.internal.ads.c0_2;

public interface ErrorReporter {
    void report(c0_2 source, String label, Throwable error);
}
