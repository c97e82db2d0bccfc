// Stand-in for ImageSlider's ItemChangeListener. onItemChanged is a default
// (empty) method because com.telvevel.wassafatdz.SlideChangeListener (first commit)
// implements this interface without it.
package com.denzcoskun.imageslider.interfaces;

public interface ItemChangeListener {
    default void onItemChanged(int position) {}
}
