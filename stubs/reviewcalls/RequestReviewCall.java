// Stand-in for Play Core's requestInAppReview call: the stand-in Play Store answers with a
// ReviewInfo at once.
package reviewcalls;

import com.google.android.play.core.review.ReviewInfo;

import playtasks.TaskResultSource;
import review.ReviewService;

public final class RequestReviewCall implements Runnable {
    public final ReviewService service;
    public final TaskResultSource<ReviewInfo> source;

    public RequestReviewCall(ReviewService service, TaskResultSource<ReviewInfo> source,
                             TaskResultSource<?> callSource) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        ReviewService.logger.info("requestInAppReview answered (%s)", service.packageName);
        source.setResult(new ReviewInfo(null, true));
    }
}
