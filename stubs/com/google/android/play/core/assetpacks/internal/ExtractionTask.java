// Stand-in for Play Core asset delivery's extractor task: the session it belongs to.
package com.google.android.play.core.assetpacks.internal;

public class ExtractionTask {
    public int sessionId;
}
