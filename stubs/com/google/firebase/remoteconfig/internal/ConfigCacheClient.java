// Stand-in for Remote Config's config cache client: holds one config container (defaults, fetched or active).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigCacheClient {
    public ConfigContainer current;

    /** The container is readable at once; the task completes on the main looper. */
    public Task<ConfigContainer> put(ConfigContainer container) {
        // Kept in memory only; the library also writes the container to disk.
        current = container;
        return stubs.Network.later(() -> container);
    }

    public String get(String key) {
        return current != null && current.configs.has(key) ? current.configs.optString(key) : null;
    }
}
