package app.ixnoro.viewer;

import android.view.View;
import android.widget.RatingBar;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes this ixnoroId's rating into the recipe document, then hands off to RatingSubmitCallback.
 */
public class RatingSubmitClickListener implements View.OnClickListener {
    public final RatingChangeListener owner;
    public final RatingBar bar;

    public RatingSubmitClickListener(RatingChangeListener owner, RatingBar bar) {
        this.owner = owner;
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        owner.owner.activity.loadInterstitialAd();
        Map<String, Object> docData = new HashMap<>();
        Map<String, String> docMap = new HashMap<>();
        // The rating is stored as a string under ixnoroId in the "Rating" map; for example, 4.5
        // becomes "4.5".
        docMap.put(owner.owner.ixnoroId, String.valueOf(bar.getRating()));
        docData.put("Rating", docMap);
        FirebaseFirestore.getInstance().collection("Obsatia").document(owner.owner.activity.ixnoroKey)
                .set(docData, SetOptions.merge()).addOnCompleteListener(new RatingSubmitCallback(this));
    }
}
