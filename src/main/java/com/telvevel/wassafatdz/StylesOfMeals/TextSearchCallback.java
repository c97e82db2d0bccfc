package com.telvevel.wassafatdz.StylesOfMeals;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

/**
 * Handles the result of the Firestore name query from onQueryTextSubmit, used when the "algolia"
 * remote check is false.
 */
public class TextSearchCallback implements OnSuccessListener<QuerySnapshot> {
    final SearchQueryListener listener;
    String query;

public TextSearchCallback (SearchQueryListener listener, String query) {

    this.listener = listener;
    this.query = query;
}
@Override
public void onSuccess(QuerySnapshot data) {
    // Clears the list in place. The adapter made in onQueryTextSubmit was built on this same list.
    listener.activity.obsatiaList.clear();
    for (QueryDocumentSnapshot ds : data) {
        Obsatia obsatia = ds.toObject(Obsatia.class);
        listener.activity.obsatiaList.add(obsatia);
    }
    listener.activity.adapter.notifyDataSetChanged();
    listener.activity.ixnoroList.setAdapter(listener.activity.adapter);
    // The search list's pager starts free, whatever the main list's paging left.
    listener.activity.loading = false;
    listener.activity.loadingBar.setVisibility(View.GONE);
    if (listener.activity.adapter.getItemCount() != 0) {
        listener.activity.lastDocument = data.getDocuments().get(data.size() - 1);
    }

    // Fewer than PAGE_SIZE matches, for example 3 of 8, marks the end.
    if (data.size() < AllStylesActivity.PAGE_SIZE) {
        listener.activity.endReached = true;
    }

    AllStylesSearchScrollListener scrollListener = new AllStylesSearchScrollListener(this);
    listener.activity.ixnoroList.addOnScrollListener(scrollListener);

}
}
