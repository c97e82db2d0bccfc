package com.telvevel.wassafatdz;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener. The owner passed to the constructor is not stored.
 */
public class LoggingFailureListenerB implements OnFailureListener {

    public LoggingFailureListenerB(MainActivityCallbackWrapper owner) {

    }

    @Override
    public void onFailure(Exception failure) {
        String errorMessage = failure.getMessage();
        android.util.Log.w("LoggingFailureListenerB", errorMessage);

    }
}
