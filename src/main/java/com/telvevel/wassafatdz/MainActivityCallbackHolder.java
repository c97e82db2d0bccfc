package com.telvevel.wassafatdz;

/**
 * Holds the SlideShowAdsListener it was built with, in a final field.
 */
public class MainActivityCallbackHolder implements k3.a_2 {
    public final SlideShowAdsListener target;

    public MainActivityCallbackHolder(SlideShowAdsListener target) {
        this.target = target;
    }
}
