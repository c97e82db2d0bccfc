/*
 * Provider whose result depends on kind: the preset GAUGE instance (kind 0) supplies the
 * GaugeManager singleton, while RANDOM (kind 1) and any other kind supply null.
 */
package app.perf.metrics;

import com.google.firebase.perf.session.gauges.GaugeManager;

import java.util.Random;

import javax.inject.Provider;

import random.RandomHolder;

public final class GaugeSupplier implements Provider {
    public static final GaugeSupplier GAUGE;
    public static final GaugeSupplier RANDOM;
    /**
     * Fixed at construction; GAUGE and RANDOM are the two preset instances.
     */
    public final int kind;

    static {
        GAUGE = new GaugeSupplier(0);
        RANDOM = new GaugeSupplier(1);
    }

    public GaugeSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Kind 0 yields GaugeManager.getInstance(); every other kind yields null.
        switch (this.kind) {
            case 0:
                return GaugeManager.getInstance();
            default:
                {
                    Random random = RandomHolder.random;
                    return null;
                }
        }
    }
}
