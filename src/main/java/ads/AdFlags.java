/*
 * Declares two boolean flags, both off by default, each identified by its string key.
 */
package ads;

public final class AdFlags {

    public static final Flag<Boolean> adshieldInstrumentationEnabled = Flag.ofBoolean("gads:adshield:enable_adshield_instrumentation", false);
    public static final Flag<Boolean> adKeyEnabled = Flag.ofBoolean("gads:ad_key_enabled", false);
}
