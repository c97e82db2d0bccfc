// Stand-in for the minified name of the ad SDK's reported item source.
package com.google.android.gms.internal.ads;

public interface c0_2 {}
