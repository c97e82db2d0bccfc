/*
 * Lets a user rate an item and stores that rating in Firestore. A rating change reveals the submit
 * button and binds it to the bar. A click loads an interstitial ad and merges the rating under the
 * Rating map of the Obsatia document named by ixnoroKey. When that write succeeds, the callback
 * hides the controls, recomputes the average of the non-zero ratings, merges it back as
 * ratingresult and logs an analytics event.
 */
package com.telvevel.wassafatdz.IxnoroViewer;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;
import java.util.Map;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final FirstIxnoroViewerActivity.RatingStateListener holder;
    public RatingChangeListener(FirstIxnoroViewerActivity.RatingStateListener  holder) {
        this.holder = holder;
    }
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is not checked, so any change, including a programmatic one, shows the button.
        holder.activity.submitButton.setVisibility(View.VISIBLE);
        // Each change installs a new click listener in place of the last one; the rating itself is
        // read from the bar only when the button is clicked.
        holder.activity.submitButton.setOnClickListener(new RatingSubmitListener(this, ratingBar));
    }
    public class RatingSubmitListener implements View.OnClickListener {
        public final RatingChangeListener listener;
        public final RatingBar bar;
        public RatingSubmitListener(RatingChangeListener listener, RatingBar bar) {
            this.listener = listener;
            this.bar = bar;
        }
        @Override
        public void onClick(View v) {
            listener.holder.activity.loadInterstitialAd();
            Map<String, String> userRating = new HashMap<>();
            // The value is stored as a string keyed by ratingKey; with merge, other entries in the
            // Rating map and other document fields are kept.
            userRating.put(listener.holder.ratingKey, String.valueOf(bar.getRating()));
            Map<String, Map<String, String>> map = new HashMap<>();
            map.put("Rating", userRating);
            FirebaseFirestore.getInstance()
                    .collection("Obsatia")
                    .document(listener.holder.activity.ixnoroKey)
                    .set(map, SetOptions.merge())
                    .addOnCompleteListener(new RatingSubmitCallback(this));
        }
        /**
         * Runs once the rating write's task completes. On success it hides the rating controls so
         * the same view cannot submit again; on failure it says so and keeps them for another try.
         */
        public class RatingSubmitCallback implements OnCompleteListener<Void> {
            public final RatingSubmitListener submitListener;
            public RatingSubmitCallback( RatingSubmitListener submitListener) {
                this.submitListener = submitListener;
            }
            @Override
            public void onComplete(Task<Void> task) {
                if (!task.isSuccessful()) {
                    Toast.makeText(holder.activity, "أعد المحاولة", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitListener.bar.setVisibility(View.GONE);
                holder.activity.questionView.setVisibility(View.GONE);
                holder.activity.submitButton.setVisibility(View.GONE);
                Snackbar.make(holder.activity.submitButton, "تم", Snackbar.LENGTH_LONG).show();
                // The just-saved rating is put into the activity's map so the average below
                // includes it; a non-numeric value in the map makes parseFloat throw.
                holder.activity.ratingMap.put(holder.ratingKey,
                        String.valueOf(submitListener.bar.getRating()));
                for (Map.Entry<String, String> entry : holder.activity.ratingMap.entrySet()) {
                    if (Float.parseFloat(entry.getValue()) != 0)
                        holder.activity.ratings.add(Float.valueOf(entry.getValue()));
                }
                // average of all non-zero ratings
                float avg = 0;
                for (int i = 0; i < holder.activity.ratings.size(); i++) {
                    // Each rating is divided by the count before adding, so 4 and 3 give 4/2 + 3/2
                    // = 3.5; with no ratings, avg stays 0.
                    avg = avg + holder.activity.ratings.get(i)/holder.activity.ratings.size();
                }

                Map<String, Float> ratingresult = new HashMap<>();
                ratingresult.put("ratingresult", avg);
                // No completion listener is attached, so this write's outcome is not checked.
                FirebaseFirestore.getInstance()
                        .collection("Obsatia")
                        .document(holder.activity.ixnoroKey)
                        .set(ratingresult, SetOptions.merge());

                // The event carries ixnoroName as item id, chefName as item name and the bar's
                // rating as level.
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_ID, holder.activity.ixnoroName);
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, holder.activity.chefName);
                params.putFloat(FirebaseAnalytics.Param.LEVEL, submitListener.bar.getRating());
                FirebaseAnalytics.getInstance(holder.activity).logEvent("rated_ixnoro",params);

            }
        }
    }
}
