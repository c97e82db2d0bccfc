// Stand-in for ExoPlayer's SectionReader.
package ads;

import com.google.android.gms.internal.ads.PmtReader;

public class SectionReader {
    public SectionReader(PmtReader reader) {}
}
