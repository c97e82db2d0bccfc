// Stand-in for a function type.
package ads;

public interface Mapper {
    Object transform(Object value);
}
