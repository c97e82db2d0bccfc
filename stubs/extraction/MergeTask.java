// Stand-in for Play Core asset delivery's merge task.
package extraction;

public class MergeTask extends ExtractionTask {}
