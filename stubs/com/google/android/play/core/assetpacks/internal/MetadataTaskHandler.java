// Stand-in for Play Core asset delivery's metadata task handler: writes the pack's versions on
// its executor.
package com.google.android.play.core.assetpacks.internal;

import java.util.concurrent.Executor;

import ads.TaskRunnable;

public class MetadataTaskHandler implements ExtractorLoop.Handler<MetadataTask> {
    public Writer writer;
    public Executor executor;

    @Override
    public void handle(MetadataTask task) {
        executor.execute(new TaskRunnable(this, task));
    }

    /** The asset-pack storage the versions are written to. */
    public interface Writer {
        void write(String packName, int appVersion, long packVersion);
    }
}
