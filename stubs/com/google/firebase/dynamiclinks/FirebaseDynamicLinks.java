// Stand-in for FirebaseDynamicLinks (a FirebaseApp component): links resolve on this machine.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public class FirebaseDynamicLinks {
    FirebaseDynamicLinks(FirebaseApp app) {}

    public static FirebaseDynamicLinks getInstance() {
        return FirebaseApp.getInstance().components.get(FirebaseDynamicLinks.class);
    }

    /** The intent's link, which is its own deep link here. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri link = intent != null ? intent.getData() : null;
        return stubs.Network.later(() -> link == null ? null : new PendingDynamicLinkData(new DynamicLinkData(link.toString())));
    }

    public DynamicLinkBuilder createDynamicLink() {
        return new DynamicLinkBuilder();
    }
}
