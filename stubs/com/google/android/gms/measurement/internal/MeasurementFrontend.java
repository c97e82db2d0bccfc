// Stand-in for Firebase Analytics' measurement frontend: runs on the host's worker thread.
package com.google.android.gms.measurement.internal;

public class MeasurementFrontend {
    public ComponentContext host;

    public void checkOnWorkerThread() {
        host.getScheduler().checkOnThread();
    }

    public void checkInitialized() {
        host.checkState();
    }

    public void setInterceptor(EventInterceptor interceptor) {}
}
