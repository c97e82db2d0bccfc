// Stand-in for Play Core asset delivery's patch task.
package com.google.android.play.core.assetpacks.internal;

public class PatchTask extends ExtractionTask {}
