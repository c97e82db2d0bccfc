/*
 * Saves the current recipe for this device with the same steps as SaveIxnoroClickListener. A click
 * requests an interstitial load and merges an arrayUnion of ixnoroKey into the UsersFavData
 * document keyed by ANDROID_ID, and a completion handler follows. On success it shows a snackbar,
 * sets the delete label, launches the in-app review and logs saved_ixnoro with the recipe and chef
 * names. On failure it shows a retry toast and changes nothing else.
 */
package app.ixnoro.viewer;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.ui.InAppReviewLauncher;

/**
 * Performs the same write as SaveIxnoroClickListener. It is bound when favs holds other recipes
 * but not this one.
 */
public class SaveIxnoroFromViewerClickListener implements View.OnClickListener {
    public final FavoriteStatusListener owner;

    public SaveIxnoroFromViewerClickListener(FavoriteStatusListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.loadInterstitialAd();
        // ANDROID_ID is the Firestore document name, so the saved list is stored per device.
        String uid = Settings.Secure.getString(owner.activity.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        Calendar calendar = Calendar.getInstance();
        // The pattern runs year, month, day, hour, minute and second together, followed by
        // milliseconds padded to at least two digits, in the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSS", Locale.getDefault());
        String dateTime = dateFormat.format(calendar.getTime());
        Map<String, Object> docData = new HashMap<>();
        // Adds this recipe's key to the user's "favs" array
        docData.put("favs", FieldValue.arrayUnion(owner.activity.ixnoroKey));
        // With merge, a missing document is created and its other fields are kept. arrayUnion adds
        // the key only if favs does not already hold it, so a second tap before the listener is
        // rebound still leaves one copy.
        FirebaseFirestore.getInstance().collection("UsersFavData").document(uid)
                .set(docData, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // On success the label flips to the delete text, the in-app review flow starts,
                // and "saved_ixnoro" is logged with the recipe and chef names.
                if (task.isSuccessful()) {
                    Snackbar.make(owner.activity.saveButton, "تم حفظ الوصفة في الوصفات المحفوظة.", Snackbar.LENGTH_LONG).show();
                    // Only the label changes here. The click listener is rebound to
                    // DeleteIxnoroClickListener only when FavoriteStatusListener.onEvent runs
                    // again.
                    owner.activity.saveButton.setText("حذف الوصفة");
                    new InAppReviewLauncher(owner.activity);
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", owner.activity.ixnoroName);
                    bundle.putString("item_name", owner.activity.chefName);
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(owner.activity);
                    firebaseAnalytics.logEvent("saved_ixnoro", bundle);
                } else {
                    // A failed write leaves the label and listener as they were, so another tap
                    // retries the same save.
                    Toast.makeText(owner.activity, "لم يتم الحفظ, أعد المحاولة", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
