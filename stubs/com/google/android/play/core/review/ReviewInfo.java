// Stand-in for Play Core's ReviewInfo: what requestReviewFlow gives and launchReviewFlow takes.
// The stand-in's carries no PendingIntent: launching shows nothing.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class ReviewInfo {
    public ReviewInfo(PendingIntent pendingIntent, boolean noOp) {}
}
