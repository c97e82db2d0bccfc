// Stand-in for ExoPlayer's ExoPlaybackException (embedded in the ad SDK).
package com.google.android.gms.internal.ads;

public class zzgg extends Exception {}
