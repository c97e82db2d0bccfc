// Stand-in for Play Core asset delivery's completion task: the pack and its versions.
package com.google.android.play.core.assetpacks.internal;

public class CompletionTask extends ExtractionTask {
    public String packName;
    public int appVersion;
    public long packVersion;
}
