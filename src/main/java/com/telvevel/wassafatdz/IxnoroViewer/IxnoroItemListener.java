package com.telvevel.wassafatdz.IxnoroViewer;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.f_2;
import com.google.firebase.firestore.g_2;

import app.ui.AdDialog;
import app.ui.FirestoreFields;

/**
 * Opens one AdDialog per document returned by the query, and the activity's extraText fields keep
 * the last document's values.
 */
public class IxnoroItemListener implements OnSuccessListener<g_2> {
    public final IxnoroViewerActivity.AdQueryListener holder;
    public IxnoroItemListener(IxnoroViewerActivity.AdQueryListener holder) {
        this.holder = holder;
    }
    @Override
    public void onSuccess(g_2 snapshots) {
        for (f_2 snapshot : snapshots) {
            holder.activity.extraText1 = FirestoreFields.getStringField(snapshot, "image");
            holder.activity.extraText2 = FirestoreFields.getStringField(snapshot, "url");
            holder.activity.extraText3 = FirestoreFields.getStringField(snapshot, "name");
            holder.activity.extraText4 = FirestoreFields.getStringField(snapshot, "key");
            holder.activity.adShown = Boolean.TRUE;
            AdDialog adDialog = new AdDialog
                    (holder.activity,holder.activity.extraText1 ,
                            holder.activity.extraText2 ,
                            holder.activity.extraText3 ,
                            holder.activity.extraText4);
            adDialog.show();
            holder.activity.adShown = Boolean.FALSE;
        }
    }
}
