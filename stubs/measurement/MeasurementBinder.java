// Stand-in for Firebase Analytics' measurement service binder.
package measurement;

public class MeasurementBinder {
    public MeasurementEngine engine;
}
