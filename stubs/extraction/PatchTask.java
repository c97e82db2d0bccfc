// Stand-in for Play Core asset delivery's patch task.
package extraction;

public class PatchTask extends ExtractionTask {}
