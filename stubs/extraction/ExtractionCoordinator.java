// Stand-in for Play Core asset delivery's extraction coordinator.
package extraction;

public class ExtractionCoordinator {
    public SessionState sessionState;
    public ExtractorLoop extractorLoop;
}
