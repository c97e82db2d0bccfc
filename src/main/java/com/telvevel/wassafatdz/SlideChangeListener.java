package com.telvevel.wassafatdz;

/**
 * Holds the SlideShowAdsListener it was built with, in a final field.
 */
public class SlideChangeListener implements k3.a_2 {
    public final SlideShowAdsListener target;

    public SlideChangeListener(SlideShowAdsListener target) {
        this.target = target;
    }
}
