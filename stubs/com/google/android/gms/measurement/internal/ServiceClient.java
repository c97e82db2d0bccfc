// Stand-in for Firebase Analytics' client of the measurement service: conditional properties
// wait in pending for the service.
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;

import java.util.ArrayList;
import java.util.List;

public class ServiceClient {
    public ComponentContext host;
    public MeasurementService service;
    public final List<ConditionalProperty> pending = new ArrayList<>();

    public static void onServiceDisconnected(ServiceClient client, ComponentName name) {
        client.service = null;
    }

    public void resetIdleTimer() {}

    public void setConditionalProperty(ConditionalProperty property) {
        pending.add(property);
    }
}
