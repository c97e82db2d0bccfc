/*
 * Replaces two static methods of the GIF library with bodies that never reach its native code and
 * always return false.
 */
package com.telvevel.wassafatdz;

import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** GifImageView's native GIF library is Android-only: here it acts as a plain ImageView. */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {
    @Implementation
    protected static boolean setResource(ImageView view, boolean background, int resId) {
        // False tells GifImageView that no GIF was set, so it falls back to the plain ImageView
        // call.
        return false;
    }

    @Implementation
    protected static boolean setGifImageUri(ImageView view, Uri uri) {
        return false;
    }
}
