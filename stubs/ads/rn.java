// Stand-in for the minified name of a Google Mobile Ads flag: a key and its value (flags are
// never fetched here, so the value is the one given).
package ads;

public final class rn<T> {
    public final String key;
    public final T value;

    public rn(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
