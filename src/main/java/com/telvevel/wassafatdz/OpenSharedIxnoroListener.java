/*
 * Turns the result of a shared-recipe query into a switch of screens. When the snapshot holds at
 * least one document, each document is mapped to Obsatia and its fields are copied into a single
 * Intent's extras, with one "open_shared_ixnoro" analytics event logged per document. The viewer
 * is then started and the owner's activity is finished. The owner's activity is the context for
 * the Intent, for analytics and for navigation. An empty snapshot does nothing, so the current
 * screen stays up.
 */
package com.telvevel.wassafatdz;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.IxnoroViewer.FirstIxnoroViewerActivity;
import com.telvevel.wassafatdz.Models.Obsatia;

/**
 * Success callback for a shared-recipe lookup. It opens FirstIxnoroViewerActivity with the
 * recipe's fields and finishes the current activity.
 */
public class OpenSharedIxnoroListener implements OnSuccessListener<QuerySnapshot> {
    /**
     * Holds the DynamicLinkListener whose activity is used as context here and is finished once
     * the viewer starts.
     */
    public final MainActivity.DynamicLinkListener owner;

    public OpenSharedIxnoroListener(MainActivity.DynamicLinkListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
        if(!queryDocumentSnapshots.isEmpty()) {

            Intent intent = new Intent(owner.activity, FirstIxnoroViewerActivity.class);

            // Each pass writes the same extra keys, so with several matches the last document's
            // values reach the viewer.
            for (QueryDocumentSnapshot doc : queryDocumentSnapshots) {
                Obsatia obsatia = doc.toObject(Obsatia.class);
                intent.putExtra("name", obsatia.getName());
                intent.putExtra("desc", obsatia.getDesc());
                intent.putExtra("ixnoro", obsatia.getIxnoro());
                intent.putExtra("makadir", obsatia.getMakadir());
                intent.putExtra("video", obsatia.getVideo());
                intent.putExtra("chef", obsatia.getChef());
                intent.putExtra("key", obsatia.getKey());
                intent.putExtra("image", obsatia.getImage());

                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_ID, obsatia.getName());
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, obsatia.getChef());
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(owner.activity);
                mFirebaseAnalytics.logEvent("open_shared_ixnoro", params);
            }
            // Runs after the loop, so one Intent is started no matter how many documents matched.
            owner.activity.startActivity(intent);
            owner.activity.finish();

        }
    }
}
