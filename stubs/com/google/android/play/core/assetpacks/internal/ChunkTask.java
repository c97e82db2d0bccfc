// Stand-in for Play Core asset delivery's chunk task.
package com.google.android.play.core.assetpacks.internal;

public class ChunkTask extends ExtractionTask {}
