// Stand-in for the native-ad template view (com.google.android.ads.nativetemplates): a plain
// FrameLayout. No native ad ever loads, so it only shows or hides.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
