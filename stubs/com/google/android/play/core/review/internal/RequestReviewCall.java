// Stand-in for Play Core's requestInAppReview call: the stand-in Play Store answers with a
// ReviewInfo at once.
package com.google.android.play.core.review.internal;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.TaskCompletionSource;


public final class RequestReviewCall implements Runnable {
    public final ReviewService service;
    public final TaskCompletionSource<ReviewInfo> source;

    public RequestReviewCall(ReviewService service, TaskCompletionSource<ReviewInfo> source,
                             TaskCompletionSource<?> callSource) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        ReviewService.logger.info("requestInAppReview answered (%s)", service.packageName);
        source.setResult(new ReviewInfo(null, true));
    }
}
