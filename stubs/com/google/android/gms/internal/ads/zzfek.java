// Stand-in for an ad SDK internal exception a signal source may throw.
package com.google.android.gms.internal.ads;

public class zzfek extends Exception {}
