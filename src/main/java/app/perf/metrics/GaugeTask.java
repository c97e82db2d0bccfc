/*
 * Runnable that defers one GaugeManager flush for a session and application process state so the
 * call can be handed to an executor. Mode 0 runs flushAndLogGaugeMetadata, and any other mode runs
 * syncFlush, both with the same three stored arguments.
 */
package app.perf.metrics;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

public final class GaugeTask implements Runnable {
    // Selects which GaugeManager routine run() invokes.
    public final int mode;
    public final ApplicationProcessState configSource;
    public final GaugeManager manager;
    public final String sessionId;

    /**
     * Only stores the arguments; nothing runs until run() is called.
     */
    public GaugeTask(GaugeManager manager, String sessionId, ApplicationProcessState configSource, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.sessionId = sessionId;
        this.configSource = configSource;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                GaugeManager.flushAndLogGaugeMetadata(this.manager, this.sessionId, this.configSource);
                return;
            default:
                GaugeManager.syncFlush(this.manager, this.sessionId, this.configSource);
                return;
        }
    }
}
