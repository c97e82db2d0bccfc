// Stand-in for the minified name of ImageSlider's SlideModel(imageUrl, scaleType). scaleType is
// ScaleTypes' ordinal + 1: 1 FIT, 2 CENTER_CROP, 3 CENTER_INSIDE; 0 none.
package l3;

public class a_2 {
    public static final int CENTER_CROP = 2;
    public static final int CENTER_INSIDE = 3;

    public final String a;
    public final int b;

    public a_2(String imageUrl, int scaleType) {
        this.a = imageUrl;
        this.b = scaleType;
    }
}
