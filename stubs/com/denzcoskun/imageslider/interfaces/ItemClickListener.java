// Stand-in for ImageSlider's ItemClickListener. onItemSelected is a default
// (empty) method because com.telvevel.wassafatdz.SlideClickListener (first commit)
// implements this interface without it.
package com.denzcoskun.imageslider.interfaces;

public interface ItemClickListener {
    default void onItemSelected(int position) {}
}
