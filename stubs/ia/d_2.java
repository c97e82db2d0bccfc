// Stand-in for the minified name of ShortDynamicLink: y() = getShortLink.
package ia;

import android.net.Uri;

public class d_2 {
    private final Uri shortLink;

    d_2(Uri shortLink) {
        this.shortLink = shortLink;
    }

    public Uri y() {
        return shortLink;
    }
}
