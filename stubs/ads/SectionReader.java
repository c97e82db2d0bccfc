// Stand-in for ExoPlayer's SectionReader: the payload reader its sections go to.
package ads;

import com.google.android.gms.internal.ads.j_2;

public class SectionReader {
    public final j_2 reader;

    public SectionReader(j_2 reader) {
        this.reader = reader;
    }
}
