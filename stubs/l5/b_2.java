// Stand-in for the minified name of Google Mobile Ads' InitializationStatus.
package l5;


public interface b_2 {
}
