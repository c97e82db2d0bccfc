// Stand-in for Dynamic Links' link builder: the short link of a long link is the long link itself.
package ia;

import android.net.Uri;

public class a_2 {
    private Uri longLink;

    a_2() {}

    public a_2 setLongLink(Uri link) {
        longLink = link;
        return this;
    }

    public h7.t_2<d_2> buildShortDynamicLink() {
        Uri link = longLink;
        return stubs.Network.later(() -> new d_2(link));
    }
}
