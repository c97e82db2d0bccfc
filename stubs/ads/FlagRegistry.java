// Stand-in for the ad SDK's flag registry: the flag source and the missing-source listener.
package ads;

import java.util.concurrent.atomic.AtomicReference;

public final class FlagRegistry {
    public static final AtomicReference<FlagSource> SOURCE = new AtomicReference<>();
    public static final AtomicReference<FlagListener> LISTENER = new AtomicReference<>();

    private FlagRegistry() {}
}
