// Stand-in for the minified name of FirebaseRemoteConfigSettings (b_2 = its Builder).
package qc;

public class c_2 {
    public final long interval;

    /** The second parameter is unused (the library's constructor-access marker). */
    public c_2(b_2 builder, Object unused) {
        interval = builder.interval;
    }

    public static class b_2 {
        long interval = 12 * 60 * 60;

        /** setMinimumFetchIntervalInSeconds */
        public b_2 a(long seconds) {
            interval = seconds;
            return this;
        }
    }
}
