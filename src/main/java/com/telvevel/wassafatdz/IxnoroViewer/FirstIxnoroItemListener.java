/*
 * Handles a successful ad query for the first viewer screen. For each returned document, it copies
 * the image, url, name and key strings into the activity's ad fields and passes them to a new
 * AdDialog that is shown at once.
 */
package com.telvevel.wassafatdz.IxnoroViewer;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.ui.AdDialog;
import app.ui.FirestoreFields;

/**
 * Shows one AdDialog for each document in the query result; the values of the last document stay
 * in the activity's ad fields.
 */
public class FirstIxnoroItemListener implements OnSuccessListener<QuerySnapshot> {
    /**
     * Gives access to the activity whose ad fields are overwritten for each document.
     */
    public final FirstIxnoroViewerActivity.AdQueryListener holder;
    public FirstIxnoroItemListener(FirstIxnoroViewerActivity.AdQueryListener holder) {
        this.holder = holder;
    }
    @Override
    public void onSuccess(QuerySnapshot snapshots) {
        // An empty result skips the loop, leaving the ad fields unchanged and showing no dialog.
        for (QueryDocumentSnapshot snapshot : snapshots) {
            holder.activity.adImage = FirestoreFields.getStringField(snapshot, "image");
            holder.activity.adUrl = FirestoreFields.getStringField(snapshot, "url");
            holder.activity.adName = FirestoreFields.getStringField(snapshot, "name");
            holder.activity.adKey = FirestoreFields.getStringField(snapshot, "key");
            // adShown is TRUE only while the dialog is built and shown, and is back to FALSE after
            // each document.
            holder.activity.adShown = Boolean.TRUE;
            AdDialog adDialog = new AdDialog
                    (holder.activity,holder.activity.adImage ,
                            holder.activity.adUrl ,
                            holder.activity.adName ,
                            holder.activity.adKey);
            adDialog.show();
            holder.activity.adShown = Boolean.FALSE;
        }
    }
}
