// Stand-in for Play Core asset delivery's extractor loop: its task source, one handler per task
// type, and the sessions that failed.
package com.google.android.play.core.assetpacks.internal;

import com.google.android.play.core.internal.PlayLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

public class ExtractorLoop {
    public static final PlayLogger logger = new PlayLogger("ExtractorLoop");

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
