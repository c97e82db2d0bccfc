/*
 * Shows a Firestore search result in the main list. The owner's obsatiaList is emptied and
 * refilled from the snapshot, and adapter is redrawn and attached again to ixnoroList. loading,
 * lastSnapshot and noMorePages are set from this batch, and a StylesOfMealsSearchScrollListener,
 * built from this listener, is added to ixnoroList.
 */
package com.telvevel.wassafatdz.StylesOfMeals;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

public class PrefixSearchResultListener implements OnSuccessListener<QuerySnapshot> {
    final String prefix;
    final SearchQueryListener searchQueryListener;

    public PrefixSearchResultListener(SearchQueryListener searchQueryListener, String prefix) {
        this.searchQueryListener = searchQueryListener;
        this.prefix = prefix;
    }

    @Override
    public void onSuccess(QuerySnapshot documentSnapshots) {
        // The list is cleared in place because the adapter built in onStyleQueryTextSubmit wraps this same list object.
        searchQueryListener.owner.obsatiaList.clear();
        for (QueryDocumentSnapshot snapshot : documentSnapshots) {
            Obsatia obsatia = snapshot.toObject(Obsatia.class);
            searchQueryListener.owner.obsatiaList.add(obsatia);
        }

        searchQueryListener.owner.adapter.notifyDataSetChanged();
        searchQueryListener.owner.ixnoroList.setAdapter(searchQueryListener.owner.adapter);
        // The search list's pager starts free, whatever the main list's paging left.
        searchQueryListener.owner.loading = false;

        searchQueryListener.owner.progressBar.setVisibility(View.GONE);

        // lastSnapshot becomes the final document of the batch. An empty batch leaves the earlier
        // value in place.
        if (searchQueryListener.owner.adapter.getItemCount() != 0)
            searchQueryListener.owner.lastSnapshot = documentSnapshots.getDocuments().get(documentSnapshots.size() - 1);

        // A batch of fewer than 8 documents, for example 2, ends paging. This check only ever sets
        // the flag to true.
        if (documentSnapshots.size() < 8) searchQueryListener.owner.noMorePages = true;

        StylesOfMealsSearchScrollListener scrollListener = new StylesOfMealsSearchScrollListener(this);

        searchQueryListener.owner.ixnoroList.addOnScrollListener(scrollListener);
    }
}
