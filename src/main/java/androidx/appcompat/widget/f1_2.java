package androidx.appcompat.widget;

import android.app.Activity;

import app.ui.InAppReviewLauncher;

/** Posted by the home screen from the 16th start on: asks for the in-app review. */
public class f1_2 implements Runnable {
    public final Activity activity;

    public f1_2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new InAppReviewLauncher(activity);
    }
}
