// Stand-in for the ad SDK's flag source: a flag's value, or the default.
package ads;

public interface FlagSource {
    Boolean getBoolean(String name, Boolean defaultValue);

    Long getLong(String name, Long defaultValue);

    Double getDouble(String name, Double defaultValue);

    String getString(String name, String defaultValue);
}
