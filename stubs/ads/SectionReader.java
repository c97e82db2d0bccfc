// Stand-in for ExoPlayer's SectionReader.
package ads;

import com.google.android.gms.internal.ads.j_2;

public class SectionReader {
    public SectionReader(j_2 reader) {}
}
