package com.telvevel.wassafatdz.IxnoroViewer;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.f_2;
import com.google.firebase.firestore.g_2;

import app.ui.AdDialog;
import app.ui.FirestoreFields;

/**
 * Shows one AdDialog for each document in the query result; the values of the last document stay
 * in the activity's ad fields.
 */
public class FirstIxnoroItemListener implements OnSuccessListener<g_2> {
    public final FirstIxnoroViewerActivity.AdQueryListener holder;
    public FirstIxnoroItemListener(FirstIxnoroViewerActivity.AdQueryListener holder) {
        this.holder = holder;
    }
    @Override
    public void onSuccess(g_2 snapshots) {
        for (f_2 snapshot : snapshots) {
            holder.activity.adImage = FirestoreFields.getStringField(snapshot, "image");
            holder.activity.adUrl = FirestoreFields.getStringField(snapshot, "url");
            holder.activity.adName = FirestoreFields.getStringField(snapshot, "name");
            holder.activity.adKey = FirestoreFields.getStringField(snapshot, "key");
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
