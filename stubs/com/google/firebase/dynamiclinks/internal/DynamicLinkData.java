// Stand-in for Dynamic Links' DynamicLinkData: the deep link.
package com.google.firebase.dynamiclinks.internal;

public class DynamicLinkData {
    public final String deepLink;

    public DynamicLinkData(String deepLink) {
        this.deepLink = deepLink;
    }
}
