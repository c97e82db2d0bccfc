// Stand-in for Firebase Performance's GaugeManager: b() the instance; a and c flush a session's
// gauges (none are collected here), c also logs its gauge metadata.
package com.google.firebase.perf.session.gauges;

import proto.ApplicationState;

public class GaugeManager {
    private static final GaugeManager instance = new GaugeManager();

    public String sessionId;
    public ApplicationState applicationState;
    public boolean metadataLogged;

    public static GaugeManager b() {
        return instance;
    }

    public static void a(GaugeManager manager, String sessionId, ApplicationState state) {
        manager.sessionId = sessionId;
        manager.applicationState = state;
    }

    public static void c(GaugeManager manager, String sessionId, ApplicationState state) {
        a(manager, sessionId, state);
        manager.metadataLogged = true;
    }
}
