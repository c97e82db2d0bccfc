/*
 * Connects the image slider's item-click interface to a SlideShowAdsListener; the code here
 * declares no callback body.
 */
package com.telvevel.wassafatdz;

import com.denzcoskun.imageslider.interfaces.ItemClickListener;

/**
 * Holds the SlideShowAdsListener it was built with, in a final field.
 */
public class SlideClickListener implements ItemClickListener {
    public final SlideShowAdsListener target;

    public SlideClickListener(SlideShowAdsListener target) {
        this.target = target;
    }
}
