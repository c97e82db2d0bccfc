// Stand-in for FirebaseRemoteConfigSettings and its Builder.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public final long interval;

    /** The second parameter is unused (the library's constructor-access marker). */
    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
        interval = builder.interval;
    }

    public static class Builder {
        long interval = 12 * 60 * 60;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            // Negative values are kept here; the library throws IllegalArgumentException.
            interval = seconds;
            return this;
        }
    }
}
