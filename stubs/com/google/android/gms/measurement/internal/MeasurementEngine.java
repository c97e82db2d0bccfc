// Stand-in for Firebase Analytics' measurement engine: the apps it knows, their conditional
// properties, and tasks queued to run on its scheduler.
package com.google.android.gms.measurement.internal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasurementEngine {
    public ComponentContext host;
    public final Map<String, AppMetadata> apps = new HashMap<>();
    public final Map<String, ConditionalProperty> properties = new HashMap<>();
    public List<Runnable> pendingTasks;

    /** The engine is always started here; nothing to do or check. */
    public void ensureStarted() {}

    public void checkStarted() {}

    public ComponentContext.Scheduler getScheduler() {
        return host.getScheduler();
    }

    public AppMetadata findApp(String appId) {
        return apps.get(appId);
    }

    public void handleApp(AppMetadata app) {
        apps.put(app.packageName, app);
    }

    public void setConditionalProperty(ConditionalProperty property, AppMetadata app) {
        properties.put(app.packageName + "/" + property.attribute.name, property);
    }

    public void removeConditionalProperty(ConditionalProperty property, AppMetadata app) {
        properties.remove(app.packageName + "/" + property.attribute.name);
    }

    public void runPendingTasks() {
        List<Runnable> tasks = pendingTasks;
        pendingTasks = null;
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
