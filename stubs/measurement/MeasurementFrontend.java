// Stand-in for Firebase Analytics' measurement frontend: runs on the host's worker thread.
package measurement;

public class MeasurementFrontend {
    public ComponentContext host;

    public void checkOnWorkerThread() {
        host.getScheduler().checkOnThread();
    }

    public void checkInitialized() {
        host.checkState();
    }

    public void setInterceptor(androidx.appcompat.widget.n_2 interceptor) {}
}
