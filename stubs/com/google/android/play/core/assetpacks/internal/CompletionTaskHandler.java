// Stand-in for Play Core asset delivery's completion task handler: writes the pack's versions on
// its executor.
package com.google.android.play.core.assetpacks.internal;

import java.util.concurrent.Executor;

import ads.TaskRunnable;

public class CompletionTaskHandler implements ExtractorLoop.Handler<CompletionTask> {
    public MetadataTaskHandler.Writer writer;
    public Executor executor;

    @Override
    public void handle(CompletionTask task) {
        executor.execute(new TaskRunnable(this, task));
    }
}
