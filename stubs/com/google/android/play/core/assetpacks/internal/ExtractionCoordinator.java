// Stand-in for Play Core asset delivery's extraction coordinator.
package com.google.android.play.core.assetpacks.internal;

public class ExtractionCoordinator {
    public SessionState sessionState;
    public ExtractorLoop extractorLoop;
}
