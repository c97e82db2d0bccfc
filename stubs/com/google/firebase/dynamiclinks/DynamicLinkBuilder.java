// Stand-in for Dynamic Links' link builder: the short link of a long link is the long link itself.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class DynamicLinkBuilder {
    private Uri longLink;

    DynamicLinkBuilder() {}

    public DynamicLinkBuilder setLongLink(Uri link) {
        longLink = link;
        return this;
    }

    public h7.t_2<ShortDynamicLink> buildShortDynamicLink() {
        Uri link = longLink;
        return stubs.Network.later(() -> new ShortDynamicLink(link));
    }
}
