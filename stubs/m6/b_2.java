// Stand-in for the minified name of Play Services' ObjectWrapper.
package m6;

public class b_2<T> {
    public b_2(T wrapped) {}
}
