// Stand-in for the ad SDK's content-queue settings.
package com.google.android.gms.ads.internal.util;

public class AdSettings {
    public boolean secondaryKey, skipDuplicateCheck;

    public boolean usesSecondaryKey() { return secondaryKey; }
    public boolean skipsDuplicateCheck() { return skipDuplicateCheck; }
}
