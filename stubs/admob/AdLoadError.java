// Stand-in for Google Mobile Ads' LoadAdError under the name AdLoadError: a thin subclass
// of h5.j_2, so the one error object serves both names.
package admob;

public class AdLoadError extends h5.j_2 {
    public AdLoadError(int code) {
        super(code);
    }

    /** The only load result of the stand-in: no fill. */
    public static AdLoadError noFill() {
        return new AdLoadError(ERROR_CODE_NO_FILL);
    }
}
