// Stand-in for Firebase Performance's GaugeManager: flushing a session's gauges does nothing, as
// none are collected here.
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.v1.ApplicationProcessState;

public class GaugeManager {
    private static final GaugeManager instance = new GaugeManager();

    public static GaugeManager getInstance() {
        return instance;
    }

    public static void syncFlush(GaugeManager manager, String sessionId, ApplicationProcessState state) {}

    public static void flushAndLogGaugeMetadata(GaugeManager manager, String sessionId, ApplicationProcessState state) {
        syncFlush(manager, sessionId, state);
    }
}
