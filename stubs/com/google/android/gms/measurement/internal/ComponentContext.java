// Stand-in for Firebase Analytics' measurement host: its context, worker scheduler, logger,
// event utilities, service client and frontend.
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

public class ComponentContext {
    public Context context;
    public boolean enabled;
    public ServiceClient serviceClient;
    public MeasurementFrontend frontend;
    private final Logger logger = new Logger();
    private final Utils utils = new Utils();
    private Scheduler scheduler;

    /** Nothing to check here. */
    public void checkState() {}

    public synchronized Scheduler getScheduler() {
        if (scheduler == null) {
            scheduler = new Scheduler();
        }
        return scheduler;
    }

    public Logger getLogger() { return logger; }
    public Utils getUtils() { return utils; }
    public ServiceClient getServiceClient() { return serviceClient; }
    public MeasurementFrontend getFrontend() { return frontend; }
    public boolean isEnabled() { return enabled; }

    /** The measurement worker thread. */
    public static final class Scheduler {
        private final Handler handler;

        Scheduler() {
            HandlerThread thread = new HandlerThread("measurement");
            thread.start();
            handler = new Handler(thread.getLooper());
        }

        public void post(Runnable task) {
            handler.post(task);
        }

        /** Nothing to check here. */
        public void checkOnThread() {}
    }

    public static final class Logger {
        public final Level info = new Level(Log.INFO), error = new Level(Log.ERROR);
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "measurement", message);
        }

        public void logWithArg(String message, Object arg) {
            log(message + ": " + arg);
        }
    }

    public static final class Utils {
        /** An event parcel for a named event; none for no name. */
        public EventParcel createEventParcel(String appId, String name, Bundle params, String origin,
                long time, boolean checkName, boolean checkParams) {
            // The app id and both check flags are ignored, so no event name or parameter is
            // validated or rejected here, while Firebase Analytics checks them when asked and
            // gives no parcel for a bad name.
            return name == null ? null : new EventParcel(name, params, origin, time);
        }
    }
}
