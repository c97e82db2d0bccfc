package com.telvevel.wassafatdz;

/**
 * Holds the SlideShowAdsListener it was built with, in a final field.
 */
public class SlideClickListener implements k3.b_2 {
    public final SlideShowAdsListener target;

    public SlideClickListener(SlideShowAdsListener target) {
        this.target = target;
    }
}
