// Stand-in for the minified name of ImageSlider's ItemChangeListener. onItemChanged is a default
// (empty) method because com.telvevel.wassafatdz.SlideChangeListener (first commit)
// implements this interface without it.
package k3;

public interface a_2 {
    default void onItemChanged(int position) {}
}
