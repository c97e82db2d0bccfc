// Stand-in for Firebase Analytics' user attribute parcel.
package measurement;

public class UserAttribute {
    public final String name, origin;
    public final long timestamp;
    private final Object value;

    public UserAttribute(String name, long timestamp, Object value, String origin) {
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
        this.origin = origin;
    }

    public Object getValue() {
        return value;
    }
}
