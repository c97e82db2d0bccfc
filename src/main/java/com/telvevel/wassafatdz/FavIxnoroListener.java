/*
 * Runs after the favourites query and reaches MainActivity through owner.activity. Each returned
 * document becomes an Obsatia appended to the shared favObsatiaItems list, which then backs a
 * freshly built IxnoroAdapter on favList. The progress view is hidden on every path. favList, the
 * progress view and favLayout are all hidden when the snapshot is empty or the adapter reports no
 * items.
 */
package com.telvevel.wassafatdz;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

import app.adapters.IxnoroAdapter;

/**
 * Success callback for the favourites query. It fills favObsatiaItems, attaches a new adapter,
 * and hides the section when there is nothing to show.
 */
public class FavIxnoroListener implements OnSuccessListener<QuerySnapshot> {
    /**
     * The FavIdsListener that issued the query; only its activity field is used, for every list,
     * view and adapter touched here.
     */
    public final MainActivity.FavIdsListener owner;

    public FavIxnoroListener(MainActivity.FavIdsListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
        if (!queryDocumentSnapshots.getDocuments().isEmpty()) {
            for(QueryDocumentSnapshot doc : queryDocumentSnapshots){
                Obsatia obsatia = doc.toObject(Obsatia.class);
                // Items are appended, so running this again without clearing the list duplicates
                // entries.
                owner.activity.favObsatiaItems.add(obsatia);
            }

            owner.activity.favAdapter = new IxnoroAdapter(owner.activity,owner.activity.favObsatiaItems);
            owner.activity.favList.setAdapter(owner.activity.favAdapter);
            owner.activity.ixnoroProgress.setVisibility(View.GONE);

            // Even when documents came back, an adapter that reports zero items hides the section
            // the same way as the empty branch.
            if (owner.activity.favAdapter.getItemCount() == 0){

                owner.activity.favList.setVisibility(View.GONE);
                owner.activity.ixnoroProgress.setVisibility(View.GONE);
                owner.activity.favLayout.setVisibility(View.GONE);
            }

        }else {

            // No documents: the list, the progress view and the favourites layout are all hidden.
            owner.activity.favList.setVisibility(View.GONE);
            owner.activity.ixnoroProgress.setVisibility(View.GONE);
            owner.activity.favLayout.setVisibility(View.GONE);

        }
    }
}
