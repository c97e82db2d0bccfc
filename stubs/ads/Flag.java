// Stand-in for the ad SDK's typed flag: a named flag value, held as a ResultHolder.
package ads;

public final class Flag<T> {
    public final ResultHolder holder;

    private Flag(ResultHolder holder) {
        this.holder = holder;
    }

    public static Flag<Boolean> ofBoolean(String name, boolean defaultValue) {
        return new Flag<>(ResultHolder.ofBoolean(name, defaultValue));
    }
}
