// Stand-in for Play Core's ReviewException: an error code (-1 Play Store not found).
package com.google.android.play.core.review;

public class ReviewException extends Exception {
    /**
     * The error code survives only in the message here, while Play Core's ReviewException also
     * returns it from getErrorCode().
     */
    public ReviewException(int errorCode) {
        super("no review, code " + errorCode);
    }
}
