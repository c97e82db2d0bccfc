// Stand-in for the ad SDK's error reporter.
package ads;

import com.google.android.gms.internal.ads.ItemSource;

public interface ErrorReporter {
    void report(ItemSource source, String label, Throwable error);
}
