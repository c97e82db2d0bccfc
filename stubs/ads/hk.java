// Stand-in for the minified name of Google Mobile Ads' client singletons: d the instance, c its
// flag reader (a(flag) gives the flag's value).
package ads;

public final class hk {
    public static final hk d = new hk();

    public final Flags c = new Flags();

    private hk() {}

    public static final class Flags {
        public <T> T a(rn<T> flag) {
            return flag.value;
        }
    }
}
