// Stand-in for Play Core asset delivery's metadata task: the pack and its versions.
package com.google.android.play.core.assetpacks.internal;

public class MetadataTask extends ExtractionTask {
    public String packName;
    public int appVersion;
    public long packVersion;
}
