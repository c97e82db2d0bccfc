package com.telvevel.wassafatdz;

/**
 * Holds the SlideShowAdsListener it was built with, in a final field.
 */
public class MainActivityCallbackWrapper implements k3.b_2 {
    public final SlideShowAdsListener target;

    public MainActivityCallbackWrapper(SlideShowAdsListener target) {
        this.target = target;
    }
}
