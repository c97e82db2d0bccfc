// Stand-in for the minified name of ImageSlider's ItemClickListener. onItemSelected is a default
// (empty) method because com.telvevel.wassafatdz.SlideClickListener (first commit)
// implements this interface without it.
package k3;

public interface b_2 {
    default void onItemSelected(int position) {}
}
