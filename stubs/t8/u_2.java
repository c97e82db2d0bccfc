// Stand-in for the minified name of Play Core's internal provider: zza_3() gives its object.
package t8;

public abstract class u_2<T> {
    public abstract T zza_3();
}
