/*
 * Deferred task that starts the in-app review flow for the given activity when it runs.
 */
package app.ui;

import android.app.Activity;

/** Posted by the home screen from the 16th start on: asks for the in-app review. */
public class InAppReviewRunnable implements Runnable {
    public final Activity activity;

    public InAppReviewRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only the constructor's work is wanted; the new object is not kept.
        new InAppReviewLauncher(activity);
    }
}
