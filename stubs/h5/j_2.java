// Stand-in for the minified name of Google Mobile Ads' LoadAdError (field a is the code).
// admob.AdLoadError is the same error under its other name, a thin subclass.
package h5;

public class j_2 extends a_2 {
    public j_2(int code) {
        super(code);
    }

    /** The only load result of the stand-in: no fill (an admob.AdLoadError, so both names fit). */
    public static j_2 noFill() {
        return admob.AdLoadError.noFill();
    }
}
