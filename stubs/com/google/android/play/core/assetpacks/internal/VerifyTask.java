// Stand-in for Play Core asset delivery's verify task.
package com.google.android.play.core.assetpacks.internal;

public class VerifyTask extends ExtractionTask {}
