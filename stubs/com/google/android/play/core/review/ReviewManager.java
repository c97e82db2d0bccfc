// Stand-in for Play Core's ReviewManager implementation: service is its review service.
// launchReviewFlow completes with no UI, on the main looper.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.review.internal.ReviewService;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;

import stubs.ads.NoFill;

public class ReviewManager {
    public final ReviewService service;

    public ReviewManager(ReviewService service) {
        this.service = service;
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                source.setResult(null);
            }
        });
        return source.task;
    }
}
