/*
 * Removes the current recipe from this device's saved list. A click first asks the activity to
 * load an interstitial. It then merges an array-remove of ixnoroKey into the UsersFavData document
 * named by the device's ANDROID_ID. The completion handler reports the result.
 * FavoriteStatusListener binds this listener, and everything read here comes through its activity.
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DeleteIxnoroClickListener implements View.OnClickListener {
    public final FavoriteStatusListener owner;

    public DeleteIxnoroClickListener(FavoriteStatusListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.loadInterstitialAd();
        String uid = Settings.Secure.getString(owner.activity.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        Map<String, Object> docData = new HashMap<>();
        // Removes this recipe's key from the user's "favs" array
        docData.put("favs", new FieldValue.ArrayRemove(Arrays.asList(new Object[]{owner.activity.ixnoroKey})));
        // SetOptions.merge() keeps the document's other fields, and arrayRemove drops every copy
        // of the key from favs; a key that is not there leaves favs unchanged.
        FirebaseFirestore.getInstance().collection("UsersFavData").document(uid)
                .set(docData, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    Snackbar.make(owner.activity.saveButton, "تم حذف الوصفة من الوصفات المحفوظة.", Snackbar.LENGTH_LONG).show();
                    // Only the label changes here. The click listener stays a
                    // DeleteIxnoroClickListener until FavoriteStatusListener.onEvent runs again
                    // and rebinds it.
                    owner.activity.saveButton.setText("حفظ الوصفة");
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", owner.activity.ixnoroName);
                    bundle.putString("item_name", owner.activity.chefName);
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(owner.activity);
                    firebaseAnalytics.logEvent("delete_saved_ixnoro", bundle);
                } else {
                    // On failure the label and listener are left as they were, so another tap
                    // retries the same removal.
                    Toast.makeText(owner.activity, "لم يتم الحذف, أعد المحاولة", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
