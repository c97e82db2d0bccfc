// Stand-in for ExoPlayer's TsExtractor: its section readers by PID, and how many remain.
package ads;

import android.util.SparseArray;

public class StreamExtractor {
    public final SparseArray<SectionReader> readers = new SparseArray<>();
    public int remainingCount;
}
