// Stand-in for the ad SDK's reported item source.
package com.google.android.gms.internal.ads;

public interface ItemSource {}
