// Stand-in for Dynamic Links' link builder: the short link of a long link is the long link itself.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

public class DynamicLinkBuilder {
    private Uri longLink;

    DynamicLinkBuilder() {}

    public DynamicLinkBuilder setLongLink(Uri link) {
        longLink = link;
        return this;
    }

    public Task<ShortDynamicLink> buildShortDynamicLink() {
        Uri link = longLink;
        return stubs.Network.later(() -> new ShortDynamicLink(link));
    }
}
