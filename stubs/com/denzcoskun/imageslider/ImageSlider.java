// Stand-in for ImageSlider (com.denzcoskun:ImageSlider, not served): a ViewPager with one
// ImageView per slide. setImageList(list, scaleType) takes ScaleTypes ordinal + 1 (0 =
// each slide's own). Picasso loads each slide's URL (offline it fails quietly; without a Picasso
// instance the slide stays empty). A page change calls the ItemChangeListener, a tap on a slide
// the ItemClickListener. No auto-cycling.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.denzcoskun.imageslider.interfaces.ItemChangeListener;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageSlider extends FrameLayout {
    private final ViewPager pager;
    private List<SlideModel> slides = Collections.emptyList();
    private int scaleType;
    private ItemChangeListener itemChangeListener;
    private ItemClickListener itemClickListener;

    public ImageSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads none of the slider's own XML attributes (auto-cycle, period, corner radius,
     * placeholder), so setting them in a layout changes nothing here, unlike the library's slider,
     * which reads them.
     */
    public ImageSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        // Only the pager is added: no indicator dots are drawn, unlike the library's slider, which
        // shows them under the images.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (itemChangeListener != null) {
                    itemChangeListener.onItemChanged(position);
                }
            }
        });
    }

    /** Shows these slides (a copy of the list as it is now). */
    public void setImageList(List<SlideModel> imageList, int scaleType) {
        this.slides = new ArrayList<>(imageList);
        this.scaleType = scaleType;
        pager.setAdapter(new SlideAdapter());
    }

    public void setItemChangeListener(ItemChangeListener listener) {
        this.itemChangeListener = listener;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    static ImageView.ScaleType scaleTypeOf(int type) {
        switch (type) {
            case SlideModel.CENTER_CROP: return ImageView.ScaleType.CENTER_CROP;
            case SlideModel.CENTER_INSIDE: return ImageView.ScaleType.CENTER_INSIDE;
            default: return ImageView.ScaleType.FIT_XY;
        }
    }

    private final class SlideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            SlideModel slide = slides.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(scaleTypeOf(scaleType != 0 ? scaleType : slide.scaleType));
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemSelected(position);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (slide.imageUrl != null && !slide.imageUrl.trim().isEmpty()) {
                try {
                    Picasso.get().load(slide.imageUrl).into(imageView);
                } catch (IllegalStateException noPicasso) {
                    // Picasso has no context (its provider was not created): the slide stays empty.
                }
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
