// Stand-in for the ad SDK's typed flag: a named flag value, made as a ResultHolder.
package ads;

public final class Flag<T> {
    private Flag(ResultHolder holder) {}

    public static Flag<Boolean> ofBoolean(String name, boolean defaultValue) {
        return new Flag<>(ResultHolder.ofBoolean(name, defaultValue));
    }
}
