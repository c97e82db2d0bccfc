package com.telvevel.wassafatdz;

/**
 * Failure listener. The owner passed to the constructor is not stored.
 */
public class LoggingFailureListener implements h7.d_2 {

    public LoggingFailureListener(MainActivityCallbackHolder owner) {

    }

    @Override
    public void b(Exception failure) {
        String errorMessage = failure.getMessage();
        android.util.Log.w("LoggingFailureListener", errorMessage);

    }
}
