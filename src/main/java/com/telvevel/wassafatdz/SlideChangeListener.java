/*
 * Connects the image slider's item-change interface to a SlideShowAdsListener; the code here
 * declares no callback body.
 */
package com.telvevel.wassafatdz;

import com.denzcoskun.imageslider.interfaces.ItemChangeListener;

/**
 * Holds the SlideShowAdsListener it was built with, in a final field.
 */
public class SlideChangeListener implements ItemChangeListener {
    public final SlideShowAdsListener target;

    public SlideChangeListener(SlideShowAdsListener target) {
        this.target = target;
    }
}
