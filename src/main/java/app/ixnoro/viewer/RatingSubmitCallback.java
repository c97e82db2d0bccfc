/*
 * Finishes a rating submission started by RatingSubmitClickListener and reaches the activity
 * through clickListener.owner.owner.activity. The new rating is added to the activity's ratingMap.
 * Non-zero values are gathered into activity.ratings, and their mean is merged into the recipe's
 * Obsatia document. It then logs rated_ixnoro and starts an in-app review.
 */
package app.ixnoro.viewer;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;
import java.util.Map;

import app.ui.InAppReviewLauncher;

public class RatingSubmitCallback implements OnCompleteListener<Void> {
    public final RatingSubmitClickListener clickListener;

    public RatingSubmitCallback(RatingSubmitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Once the rating is written, hides the rating UI, recomputes the recipe's average and writes
     * it as "ratingresult". A failed write leaves the rating UI in place for another try.
     */
    @Override
    public void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            Toast.makeText(clickListener.owner.owner.activity, "أعد المحاولة", Toast.LENGTH_SHORT).show();
            return;
        }
        clickListener.bar.setVisibility(View.GONE);
        clickListener.owner.owner.activity.questionView.setVisibility(View.GONE);
        clickListener.owner.owner.activity.submitButton.setVisibility(View.GONE);
        Snackbar.make(clickListener.owner.owner.activity.submitButton, "تم", Snackbar.LENGTH_LONG).show();
        // The local map gets the same string the click listener wrote, so the average below
        // includes this rating without reading the document again.
        clickListener.owner.owner.activity.ratingMap.put(clickListener.owner.owner.ixnoroId, String.valueOf(clickListener.bar.getRating()));
        for (Map.Entry<String, String> entry : clickListener.owner.owner.activity.ratingMap.entrySet()) {
            // Values of 0, such as the "1" to "0" seed added by RatingLoadListener, are skipped,
            // so the seed never pulls the average down.
            if (Float.parseFloat(entry.getValue()) != 0f) {
                clickListener.owner.owner.activity.ratings.add(Float.valueOf(entry.getValue()));
            }
        }
        // Average of all non-zero ratings
        float average = 0f;
        for (int i = 0; i < clickListener.owner.owner.activity.ratings.size(); i++) {
            // Each value is divided by the count before it is added, so the sum is the mean of
            // ratings; for 4, 5 and 3 this gives 4/3 + 5/3 + 3/3 = 4.0. If ratings is empty the
            // loop does not run and 0 is written.
            average = average + clickListener.owner.owner.activity.ratings.get(i) / clickListener.owner.owner.activity.ratings.size();
        }
        Map<String, Object> docData1 = new HashMap<>();
        docData1.put("ratingresult", average);
        FirebaseFirestore.getInstance().collection("Obsatia").document(clickListener.owner.owner.activity.ixnoroKey)
                .set(docData1, SetOptions.merge());
        Bundle bundle = new Bundle();
        bundle.putString("item_id", clickListener.owner.owner.activity.ixnoroName);
        bundle.putString("item_name", clickListener.owner.owner.activity.chefName);
        // level carries the bar's float, for example 4.5, while the map holds the same value as a
        // string.
        bundle.putFloat("level", clickListener.bar.getRating());
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(clickListener.owner.owner.activity);
        firebaseAnalytics.logEvent("rated_ixnoro", bundle);
        new InAppReviewLauncher(clickListener.owner.owner.activity);
    }
}
