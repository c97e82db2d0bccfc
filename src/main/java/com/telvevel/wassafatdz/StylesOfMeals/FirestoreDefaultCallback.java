/*
 * Refills the main grid after the search text is cleared on the Firestore path, using the first
 * PAGE_SIZE documents that onQueryTextChange requested. It swaps the refreshed adapter into
 * ixnoroList, clears loading, and records lastDocument and endReached for paging. It then adds an
 * AllStylesPagingScrollListener built on this callback.
 */
package com.telvevel.wassafatdz.StylesOfMeals;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

public class FirestoreDefaultCallback implements OnSuccessListener<QuerySnapshot> {

    final SearchQueryListener listener;

    public FirestoreDefaultCallback(SearchQueryListener listener){
        this.listener=listener;
    }
    @Override
    public void onSuccess(QuerySnapshot data) {
        // Clears the list that onQueryTextChange built the new adapter on, so the adapter sees the
        // refilled data.
        listener.activity.obsatiaList.clear();
        for (QueryDocumentSnapshot ds : data) {
            Obsatia obsatia = ds.toObject(Obsatia.class);
            listener.activity.obsatiaList.add(obsatia);

        }
        listener.activity.adapter.notifyDataSetChanged();
        listener.activity.ixnoroList.setAdapter(listener.activity.adapter);
        listener.activity.loading = false;
        listener.activity.loadingBar.setVisibility(View.GONE);
        // Guards the index below, since with no documents size() - 1 would be -1. For example, 5
        // documents put lastDocument at index 4, and because 5 < 8, endReached is set.
        if (listener.activity.adapter.getItemCount() != 0) {
            listener.activity.lastDocument = data.getDocuments().get(data.size() - 1);
        }

        if (data.size() < AllStylesActivity.PAGE_SIZE) {
            listener.activity.endReached = true;
        }

        // A new scroll listener is added on every refill.
        AllStylesPagingScrollListener scrollListener = new AllStylesPagingScrollListener(this);
        listener.activity.ixnoroList.addOnScrollListener(scrollListener);
    }
}
