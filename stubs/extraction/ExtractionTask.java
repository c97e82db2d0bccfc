// Stand-in for Play Core asset delivery's extractor task: the session it belongs to.
package extraction;

public class ExtractionTask {
    public int sessionId;
}
