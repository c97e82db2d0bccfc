// Stand-in for the minified name of a Google Mobile Ads flag: its value (flags are never
// fetched here, so the value is the one given).
package ads;

public final class rn<T> {
    public final T value;

    public rn(T value) {
        this.value = value;
    }
}
