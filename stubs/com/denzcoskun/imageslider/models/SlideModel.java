// Stand-in for ImageSlider's SlideModel(imageUrl, scaleType). scaleType is
// ScaleTypes' ordinal + 1: 1 FIT, 2 CENTER_CROP, 3 CENTER_INSIDE; 0 none.
package com.denzcoskun.imageslider.models;

public class SlideModel {
    public static final int CENTER_CROP = 2;
    public static final int CENTER_INSIDE = 3;

    public final String imageUrl;
    public final int scaleType;

    public SlideModel(String imageUrl, int scaleType) {
        this.imageUrl = imageUrl;
        this.scaleType = scaleType;
    }
}
