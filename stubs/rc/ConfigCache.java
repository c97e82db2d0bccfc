// Stand-in for Remote Config's config cache client: holds one config container (defaults, fetched or active).
package rc;

public class ConfigCache {
    public d_2 current;

    /** put: the container is readable at once; the task completes on the main looper. */
    public h7.t_2<d_2> c(d_2 container) {
        current = container;
        return h9.c_2.later(() -> container);
    }

    public String get(String key) {
        return current != null && current.configs.has(key) ? current.configs.optString(key) : null;
    }
}
