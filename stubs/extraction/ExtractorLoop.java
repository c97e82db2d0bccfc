// Stand-in for Play Core asset delivery's extractor loop: its task source, one handler per task
// type, and the sessions that failed.
package extraction;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.Logger;
import javax.inject.Provider;

public class ExtractorLoop {
    public static final Logger logger = new Logger("ExtractorLoop");

    public final AtomicBoolean running = new AtomicBoolean();
    public final Map<Integer, Exception> failedSessions = new HashMap<>();
    public TaskSource taskQueue;
    public Provider serviceProvider;
    public Handler<ChunkTask> chunkHandler;
    public Handler<VerifyTask> verifyHandler;
    public Handler<MergeTask> mergeHandler;
    public Handler<MetadataTask> metadataHandler;
    public Handler<PatchTask> patchHandler;
    public Handler<CompletionTask> completionHandler;

    public void failSession(int sessionId, Exception e) {
        failedSessions.put(sessionId, e);
    }

    public interface TaskSource {
        /** The next task, or null when there is none. */
        ExtractionTask next() throws ExtractionException;
    }

    public interface Handler<T extends ExtractionTask> {
        void handle(T task) throws Exception;
    }
}
