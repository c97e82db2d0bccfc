/*
 * Opens the dialog's link in whatever app handles a view intent when the ad image is clicked, then
 * adds one to the ad's clickcount in Firestore.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

public class OpenLinkClickListener implements View.OnClickListener {
    public final AdDialog dialog;
    public final View view;

    public OpenLinkClickListener(AdDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Context context = view.getContext();
        // The link is parsed as given; if no activity handles the intent, startActivity throws and
        // the count below is not updated.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dialog.link));
        ContextCompat.startActivity(context, intent, null);
        // The increment is applied on the server, and a failed update goes to an empty listener
        // and is dropped.
        FirebaseFirestore.getInstance().collection("Ads").document("InterAds")
                .collection("InterAds").document(dialog.adId)
                .update("clickcount", FieldValue.increment(1L))
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                });
    }
}
