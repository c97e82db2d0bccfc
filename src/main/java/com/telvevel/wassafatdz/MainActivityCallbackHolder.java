package com.telvevel.wassafatdz;

/**
 * Holds the SlideShowAdsListener it was built with, in a final field.
 */
public class MainActivityCallbackHolder implements k3.a_2 {
    public final MainActivity.SlideShowAdsListener target;

    public MainActivityCallbackHolder(MainActivity.SlideShowAdsListener target) {
        this.target = target;
    }
}
