// Stand-in for the minified name of Play Core's ReviewManager implementation (in the app it sits
// under androidx.appcompat.widget): q is its review service. launchReviewFlow completes with
// no UI, on the main looper.
package androidx.appcompat.widget;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;

import review.ReviewService;
import stubs.ads.NoFill;

public class b0_2 {
    public final ReviewService q;

    public b0_2(ReviewService service) {
        this.q = service;
    }

    /** The same minified name also stands for Play Core asset delivery's session check, run
     *  under SessionState's lock: call() tells whether the extras carry an update. */
    private Bundle extras;

    public b0_2(extraction.SessionState state, Bundle extras) {
        this.q = null;
        this.extras = extras;
    }

    public Boolean call() {
        return extras != null && !extras.isEmpty();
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
