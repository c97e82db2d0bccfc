// Stand-in for Firebase Performance's GaugeManager: b() the instance; a and c flush a session's
// gauges (none are collected here).
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.v1.ApplicationProcessState;

public class GaugeManager {
    private static final GaugeManager instance = new GaugeManager();

    public static GaugeManager b() {
        return instance;
    }

    public static void a(GaugeManager manager, String sessionId, ApplicationProcessState state) {}

    public static void c(GaugeManager manager, String sessionId, ApplicationProcessState state) {
        a(manager, sessionId, state);
    }
}
