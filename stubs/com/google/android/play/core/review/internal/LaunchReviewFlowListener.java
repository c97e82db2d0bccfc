// Stand-in for Play Core's in-app review success listener (the app's requestReviewFlow
// callback): launches the review flow with the ReviewInfo it is given.
package com.google.android.play.core.review.internal;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class LaunchReviewFlowListener implements OnSuccessListener<ReviewInfo> {
    public final Activity activity;
    public final ReviewManager reviewManager;

    public LaunchReviewFlowListener(Activity activity, ReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public void onSuccess(ReviewInfo reviewInfo) {
        reviewManager.launchReviewFlow(activity, reviewInfo);
    }
}
