// Stand-in for Play Core asset delivery's extraction exception: sessionId < 0 for no session.
package com.google.android.play.core.assetpacks.internal;

public class ExtractionException extends Exception {
    public final int sessionId;

    public ExtractionException(String message, int sessionId) {
        super(message);
        this.sessionId = sessionId;
    }
}
