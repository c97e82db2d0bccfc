// Stand-in for Play Core asset delivery's verify task.
package extraction;

public class VerifyTask extends ExtractionTask {}
