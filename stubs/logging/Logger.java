// Stand-in for Firebase Performance's AndroidLogger: logs through delegate while enabled.
package logging;

public class Logger {
    private static final Logger instance = new Logger();

    public boolean enabled;
    public final java.util.logging.Logger delegate = java.util.logging.Logger.getLogger("perf");

    public static Logger getInstance() {
        return instance;
    }

    public void log(String message) {
        if (enabled) {
            delegate.info(message);
        }
    }
}
