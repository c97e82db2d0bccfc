// Stand-in for Play Core's in-app review success listener (the app's requestReviewFlow
// callback): launches the review flow with the ReviewInfo it is given.
package reviewflow;

import android.app.Activity;

import androidx.appcompat.widget.b0_2;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class LaunchReviewFlowListener implements OnSuccessListener<ReviewInfo> {
    public final Activity activity;
    public final b0_2 reviewManager;

    public LaunchReviewFlowListener(Activity activity, b0_2 reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public void onSuccess(ReviewInfo reviewInfo) {
        reviewManager.launchReviewFlow(activity, reviewInfo);
    }
}
