// Stand-in for the ad SDK's client info (nothing is called on it).
package com.google.android.gms.internal.ads;

public interface ClientInfo {}
