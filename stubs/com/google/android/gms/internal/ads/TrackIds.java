// Stand-in for ExoPlayer's TrackIdGenerator (embedded in the ad SDK; nothing is called on it).
package com.google.android.gms.internal.ads;

public interface TrackIds {}
