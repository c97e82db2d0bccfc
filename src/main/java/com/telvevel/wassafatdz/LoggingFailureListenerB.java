package com.telvevel.wassafatdz;

/**
 * Failure listener. The owner passed to the constructor is not stored.
 */
public class LoggingFailureListenerB implements h7.d_2 {

    public LoggingFailureListenerB(MainActivityCallbackWrapper owner) {

    }

    @Override
    public void b(Exception failure) {
        String errorMessage = failure.getMessage();
        android.util.Log.w("LoggingFailureListenerB", errorMessage);

    }
}
