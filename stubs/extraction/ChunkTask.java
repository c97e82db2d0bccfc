// Stand-in for Play Core asset delivery's chunk task.
package extraction;

public class ChunkTask extends ExtractionTask {}
