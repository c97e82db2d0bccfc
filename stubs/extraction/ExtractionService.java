// Stand-in for Play Core asset delivery's extraction service.
package extraction;

public interface ExtractionService {
    void notifySessionFailed(int sessionId);
}
