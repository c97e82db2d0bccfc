/*
 * Takes a successful ad query for IxnoroViewerActivity. For every document, it stores the image,
 * url, name and key strings on the activity and opens an AdDialog built from those stored values.
 */
package com.telvevel.wassafatdz.IxnoroViewer;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.ui.AdDialog;
import app.ui.FirestoreFields;

/**
 * Opens one AdDialog per document returned by the query, and the activity's ad fields keep
 * the last document's values.
 */
public class IxnoroItemListener implements OnSuccessListener<QuerySnapshot> {
    /**
     * Holds the query listener whose activity receives the ad values.
     */
    public final IxnoroViewerActivity.AdQueryListener holder;
    public IxnoroItemListener(IxnoroViewerActivity.AdQueryListener holder) {
        this.holder = holder;
    }
    @Override
    public void onSuccess(QuerySnapshot snapshots) {
        // With no documents, nothing is shown and the previous ad values remain.
        for (QueryDocumentSnapshot snapshot : snapshots) {
            holder.activity.adImage = FirestoreFields.getStringField(snapshot, "image");
            holder.activity.adUrl = FirestoreFields.getStringField(snapshot, "url");
            holder.activity.adName = FirestoreFields.getStringField(snapshot, "name");
            holder.activity.adKey = FirestoreFields.getStringField(snapshot, "key");
            // The flag is raised just around constructing and showing the dialog, then lowered
            // before the next document is read.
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
