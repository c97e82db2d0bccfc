package com.telvevel.wassafatdz.IxnoroViewer;

import com.google.firebase.firestore.f_2;
import com.google.firebase.firestore.g_2;

import app.ui.AdDialog;
import app.ui.FirestoreFields;
import h7.e_2;

/**
 * Shows one AdDialog for each document in the query result; the values of the last document stay
 * in the activity's extraText fields.
 */
public class FirstIxnoroItemListener implements e_2 {
    public final FirstIxnoroViewerActivity.AdQueryListener holder;
    public FirstIxnoroItemListener(FirstIxnoroViewerActivity.AdQueryListener holder) {
        this.holder = holder;
    }
    @Override
    public void d(Object o) {
        // The casts assume the result holds only these snapshot types; any other type throws
        // ClassCastException.
        for (f_2 snapshot : (g_2)o) {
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
