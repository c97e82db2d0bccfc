package app.ixnoro.viewer;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.telvevel.wassafatdz.IxnoroViewer.IxnoroViewerActivity;

import java.util.List;

/**
 * Each call picks the save button's label and click listener from the current "favs" field of the
 * document. A failed listen brings no document and leaves the button as it is.
 */
public class FavoriteStatusListener implements EventListener {
    public final IxnoroViewerActivity activity;

    public FavoriteStatusListener(IxnoroViewerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onEvent(Object object, FirebaseFirestoreException error) {
        if (error != null) {
            return;
        }
        DocumentSnapshot data = (DocumentSnapshot) object;
        activity.favIds = (List<String>) data.get("favs");
        // The save button toggles between saving and removing this recipe from the favourites
        if (activity.favIds != null && activity.favIds.contains(activity.ixnoroKey)) {
            // Checked first, so a list that contains this key always gets the delete listener.
            activity.saveButton.setText("حذف الوصفة");
            activity.saveButton.setOnClickListener(new DeleteIxnoroClickListener(this));
        } else if (activity.favIds == null || activity.favIds.isEmpty()) {
            // Reached when favs is missing or empty.
            activity.saveButton.setText("حفظ الوصفة");
            activity.saveButton.setOnClickListener(new SaveIxnoroClickListener(this));
        } else {
            activity.saveButton.setText("حفظ الوصفة");
            // Reached when favs holds other recipes but not this one.
            activity.saveButton.setOnClickListener(new SaveIxnoroFromViewerClickListener(this));
        }
    }}
