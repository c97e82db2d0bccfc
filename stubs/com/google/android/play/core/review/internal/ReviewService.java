// Stand-in for Play Core's review service (the binding to the Play Store): logger, the package
// name and the client that runs calls. The client is always there (a stand-in Play Store), and
// runs each call on the main looper, never inside execute().
package com.google.android.play.core.review.internal;

import android.content.Context;

import com.google.android.play.core.internal.PlayLogger;
import com.google.android.play.core.tasks.TaskCompletionSource;

import stubs.ads.NoFill;

public class ReviewService {
    public static final PlayLogger logger = new PlayLogger("PlayCore");

    public final String packageName;
    public final Client client = new Client();

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
    }

    public static final class Client {
        public void execute(final Runnable call, TaskCompletionSource<?> source) {
            NoFill.post(call);
        }
    }
}
