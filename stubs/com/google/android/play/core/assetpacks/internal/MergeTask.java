// Stand-in for Play Core asset delivery's merge task.
package com.google.android.play.core.assetpacks.internal;

public class MergeTask extends ExtractionTask {}
