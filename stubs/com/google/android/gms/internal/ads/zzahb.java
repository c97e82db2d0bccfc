// Stand-in for an unidentified ad SDK internal type (nothing is called on it).
package com.google.android.gms.internal.ads;

public class zzahb {}
