// Stand-in for Play Core's ReviewInfo: what requestReviewFlow gives and launchReviewFlow takes.
// The stand-in's carries no PendingIntent: launching shows nothing.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class ReviewInfo {
    private final PendingIntent pendingIntent;
    private final boolean noOp;

    public ReviewInfo(PendingIntent pendingIntent, boolean noOp) {
        this.pendingIntent = pendingIntent;
        this.noOp = noOp;
    }

    public PendingIntent pendingIntent() {
        return pendingIntent;
    }

    public boolean isNoOp() {
        return noOp;
    }
}
