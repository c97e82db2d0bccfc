// Stand-in for PendingDynamicLinkData: the link's data.
package com.google.firebase.dynamiclinks;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public class PendingDynamicLinkData {
    public final DynamicLinkData data;

    PendingDynamicLinkData(DynamicLinkData data) {
        this.data = data;
    }
}
