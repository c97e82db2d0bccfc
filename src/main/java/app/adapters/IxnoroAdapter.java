/*
 * Lists Obsatia recipes in a RecyclerView, puts a native ad row after every ten recipes, and
 * filters the list by text. Row count, view type and the item index used in binding all follow the
 * same spacing: rows 10, 21, 32 and so on are ads, and every other row maps back to items by
 * subtracting the ad rows before it. The filter rebuilds items in place from the allItems
 * snapshot. Each recipe row gets an IxnoroClickListener, which records a visit and opens the
 * viewer.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvevel.wassafatdz.Models.Obsatia;
import com.telvevel.wassafatdz.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class IxnoroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public Context context;
    /**
     * The list given to the constructor. The filter clears and refills this same list, so the
     * caller's list changes with it.
     */
    public ArrayList<Obsatia> items ;
    /**
     * A copy taken once at construction. Every filter pass searches this copy, so recipes added to
     * the caller's list later are not searched.
     */
    public ArrayList<Obsatia> allItems;
    /**
     * Positions at which an ad load was started, appended in bind order.
     */
    public List<Integer> displayedAds = new ArrayList<>();

    public IxnoroAdapter(Context context, ArrayList<Obsatia> items) {
        this.context = context;
        this.items = items;
        this.allItems = new ArrayList<>(items);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        int openTimes = preferences.getInt("open_times", 0);
    }

    // One ad slot is added for every ten items
    @Override
    public int getItemCount() {
        int rows = 0;
        if (items.size() > 0) {
            // items.size()/10 is integer division, so Math.round already gets a whole number. 25
            // recipes give 2 ad rows and 27 rows in all, while 9 recipes give none.
            int adRows = Math.round(items.size()/10);
            rows = items.size() + adRows;
        } else
            rows = items.size();

        return rows;
    }

    @Override
    public int getItemViewType(int position) {
        // Row p is an ad when p + 1 is a multiple of 11. With 25 recipes and 27 rows, rows 10 and
        // 21 are ads.
        if ((position > 1) && (position + 1) % 11 == 0) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null for any view type other than 1 or 2, and getItemViewType returns only those
        // two.
        RecyclerView.ViewHolder holder = null;

        if (viewType == 1) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            View view = layoutInflater.inflate(R.layout.ixnoro_display_layout, viewGroup, false);
            holder = new IxnoroViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_native_ad, viewGroup, false);
            holder = new NativeAdViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == 2) {

            final NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
            // Both indicators are hidden on every bind, and only a new load below shows the
            // progress bar again.
            adHolder.progressBar.setVisibility(View.GONE);
            adHolder.template.setVisibility(View.GONE);

            // A holder starts a load whenever it is bound to an ad position other than the one its
            // tag holds. A rebind at the same position leaves the container as it was.
            if (!Integer.valueOf(position).equals(adHolder.adView.getTag())) {
                adHolder.progressBar.setVisibility(View.VISIBLE);
                adHolder.adView.setTag(position);
                adHolder.adContainer.removeAllViews();
                // Added once per new load, so a position loaded again by a different holder
                // appears twice.
                displayedAds.add(position);

                final NativeAd nativeAd =
                        new NativeAd(context, "YOUR_NATIVE_AD_PLACEMENT_ID");
                // The container's tag marks the holder's current load; older loads are dropped.
                adHolder.adContainer.setTag(nativeAd);

                NativeAdListener nativeAdListener = new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    // On failure the progress bar, template and container are all hidden, so
                    // nothing shows in the slot, unless the holder has since started another load.
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The failure is logged to Analytics before the tag check, so failures of
                        // superseded loads are counted too.
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, adError.getErrorMessage());
                        FirebaseAnalytics.getInstance(context).logEvent("NativeAdFailedToLoad", bundle);
                        if (adHolder.adContainer.getTag() != nativeAd) return;
                        adHolder.progressBar.setVisibility(View.GONE);
                        adHolder.template.setVisibility(View.GONE);
                        adHolder.adContainer.setVisibility(View.GONE);

                    }
                    // The container is cleared before adding the ad so a rebound holder holds a
                    // single ad view. The height of 600 is in pixels. An ad that arrives after its
                    // holder has started another load is not shown there.
                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (adHolder.adContainer.getTag() != nativeAd) return;
                        // Inflate Native Ad into Container
                        View adView = NativeAdView.render(context, nativeAd);
                        adHolder.adContainer.removeAllViews();
                        adHolder.adContainer.addView(adView, new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, 600));
                        FirebaseAnalytics.getInstance(context).logEvent("native_ad_impression", null);
                        adHolder.adContainer.setVisibility(View.VISIBLE);
                        adHolder.progressBar.setVisibility(View.GONE);
                        adHolder.template.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Native ad impression
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Clicks are logged for any ad this listener loaded, even after the holder
                        // has moved on, because no tag check is made here.
                        FirebaseAnalytics.getInstance(context).logEvent("NativeAdClicked", null);
                    }
                };

                // load Native Ad
                nativeAd.loadAd(
                        nativeAd.buildLoadAdConfig()
                                .withAdListener(nativeAdListener)
                                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                                .build());

            }



        } else {

            final IxnoroViewHolder ixnoroViewHolder = (IxnoroViewHolder) holder;
            // Read on each bind and handed to the click listener, which keeps the click count in
            // these preferences.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // Skip the ad slots that come before this position
            int newPosition = position - Math.round(position / 11);
            // position / 11 is integer division, so Math.round changes nothing. Row 12 maps to
            // item 11 and row 26 to item 24, which matches the ad rows at 10 and 21.
            ixnoroViewHolder.nameView.setText(items.get(newPosition).getName());
            ixnoroViewHolder.descView.setText(items.get(newPosition).getDesc());
            // Picasso loads what getImage returns into the image view asynchronously, with a null
            // callback.
            Picasso.get().load(items.get(newPosition).getImage())
                    .into(ixnoroViewHolder.imageView, null);
            // The listener gets the item index rather than the row, so click handling indexes
            // items directly.
            ixnoroViewHolder.itemView.setOnClickListener(new IxnoroClickListener(this, newPosition, prefs, ixnoroViewHolder));
        }

    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<Obsatia> filteredList = new ArrayList<>();

            // A null or empty constraint restores every recipe from allItems.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(allItems);
            } else {
                // The pattern is lowercased and trimmed. A constraint of only spaces trims to an
                // empty string, which every name contains, so all recipes match.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (Obsatia ixnoroItem : allItems) {
                    if (ixnoroItem.getName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(ixnoroItem);
                    } else if (ixnoroItem.getChef().toLowerCase().contains(filterPattern)) {
                        filteredList.add(ixnoroItem);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // items is emptied and refilled in place rather than replaced, so the list object
            // shared with the constructor's caller is what changes. notifyDataSetChanged then
            // redraws every row, and the ad spacing is worked out again from the new size.
            items.clear();
            items.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };


    /**
     * Holds the ad row's views. The root view's tag stores the position of the last ad load
     * started, and the container's tag stores that load's NativeAd.
     */
    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout adContainer;
        public TemplateView template;
        public ProgressBar progressBar;
        public View adView;
        public NativeAdViewHolder(View itemView) {
            super(itemView);

            template = itemView.findViewById(R.id.my_template);
            progressBar = itemView.findViewById(R.id.navite_ad_progress_bar);
            adView = itemView;
            adContainer = itemView.findViewById(R.id.facebook_native_ad_container);

        }
    }

    public static class IxnoroViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView descView;
        public GifImageView imageView;
        public IxnoroViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.ixnoro_name);
            descView = itemView.findViewById(R.id.ixnoro_desc);
            imageView = itemView.findViewById(R.id.ixnoro_image);
        }
    }
}
