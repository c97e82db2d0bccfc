/*
 * Requests an in-app review from the Play Store as soon as it is constructed with a non-null
 * activity, and does nothing for null. It builds a ReviewManager around a ReviewService, starts a
 * request for review info, and attaches a LaunchReviewFlowListener that runs on success through
 * the default executor.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.internal.PlayLogger;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.internal.LaunchReviewFlowListener;
import com.google.android.play.core.review.internal.RequestReviewCall;
import com.google.android.play.core.review.internal.ReviewService;
import com.google.android.play.core.tasks.SuccessListenerEntry;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;
import com.google.android.play.core.tasks.TaskExecutors;
import com.google.android.play.core.tasks.TaskFactory;

import java.util.Objects;
import java.util.concurrent.Executor;

public class InAppReviewLauncher {

    public InAppReviewLauncher(final Activity activity) {
        if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            ReviewManager reviewManager =
                    new ReviewManager(
                            new ReviewService(
                                    applicationContext != null ? applicationContext : activity));
            ReviewService service = reviewManager.service;
            PlayLogger logger = ReviewService.logger;
            logger.info("requestInAppReview (%s)", service.packageName);
            Task flow;
            // With no client, the task fails at once with a ReviewException of code -1, and the
            // success listener added below does not run.
            if (service.client == null) {
                logger.error("Play Store app is either not installed or not the official version");
                flow = TaskFactory.forException(new ReviewException(-1));
            } else {
                TaskCompletionSource source = new TaskCompletionSource();
                // The request call is executed on the client with the same completion source
                // passed twice, and flow is that source's task.
                service.client.execute(new RequestReviewCall(service, source, source), source);
                flow = source.task;
            }
            LaunchReviewFlowListener listener = new LaunchReviewFlowListener(activity, reviewManager);
            Objects.requireNonNull(flow);
            Executor executor = TaskExecutors.DEFAULT;
            flow.listeners.add(new SuccessListenerEntry(executor, listener));
            flow.flushListeners();
        }
    }
}
