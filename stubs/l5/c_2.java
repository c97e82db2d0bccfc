// Stand-in for the minified name of Google Mobile Ads' OnInitializationCompleteListener.
package l5;

public interface c_2 {
    void a(b_2 initializationStatus);
}
