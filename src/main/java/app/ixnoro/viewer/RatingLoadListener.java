package app.ixnoro.viewer;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.telvevel.wassafatdz.IxnoroViewer.IxnoroViewerActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the recipe's "Rating" map and decides whether this ixnoroId can still rate.
 */
public class RatingLoadListener implements OnSuccessListener {
    public final IxnoroViewerActivity activity;
    public final String ixnoroId;

    public RatingLoadListener(IxnoroViewerActivity activity, String ixnoroId) {
        this.activity = activity;
        this.ixnoroId = ixnoroId;
    }
    @Override
    public void onSuccess(Object object) {
        DocumentSnapshot document = (DocumentSnapshot) object;
        activity.ratingMap = (Map<String, String>) document.get("Rating");
        // Seed a missing or empty rating map with a neutral entry
        if (activity.ratingMap == null) {
            // The "1" to "0" seed keeps the map non-empty, and its zero value is skipped when
            // averaging.
            activity.ratingMap = new HashMap<>();
            activity.ratingMap.put("1", "0");
        } else if (activity.ratingMap.isEmpty()){
            activity.ratingMap.put("1", "0");
        }
        // A key equal to ixnoroId means a rating already exists, so the rating UI is hidden.
        // Otherwise the bar starts listening for changes.
        if (!activity.ratingMap.containsKey(ixnoroId)) {
            activity.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        } else {
            activity.ratingBar.setVisibility(View.GONE);
            activity.questionView.setVisibility(View.GONE);
            activity.submitButton.setVisibility(View.GONE);
        }
    }}
