// Stand-in for Play Core asset delivery's extraction service.
package com.google.android.play.core.assetpacks.internal;

public interface ExtractionService {
    void notifySessionFailed(int sessionId);
}
