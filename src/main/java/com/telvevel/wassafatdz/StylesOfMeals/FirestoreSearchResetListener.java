/*
 * Refills the main style list from a Firestore query result and restarts its paging. The shared
 * obsatiaList is emptied and refilled, adapter is redrawn and attached again to ixnoroList, and
 * loading, lastSnapshot and noMorePages are set from this batch. Then a new
 * StylesOfMealsPagingScrollListener, built from this listener, is added to ixnoroList.
 */
package com.telvevel.wassafatdz.StylesOfMeals;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

public class FirestoreSearchResetListener implements OnSuccessListener<QuerySnapshot> {

    final SearchQueryListener searchQueryListener;
    public FirestoreSearchResetListener(SearchQueryListener searchQueryListener) {
        this.searchQueryListener = searchQueryListener;
    }

    @Override
    public void onSuccess(QuerySnapshot documentSnapshots) {
        // The list is cleared in place because the adapter created in
        // SearchQueryListener.onStyleQueryTextChange wraps this same list.
        searchQueryListener.owner.obsatiaList.clear();

        for (QueryDocumentSnapshot snapshot : documentSnapshots) {
            Obsatia obsatia = snapshot.toObject(Obsatia.class);
            searchQueryListener.owner.obsatiaList.add(obsatia);
        }

        searchQueryListener.owner.adapter.notifyDataSetChanged();
        searchQueryListener.owner.ixnoroList.setAdapter(searchQueryListener.owner.adapter);

        // This re-enables the paging that SearchQueryListener.onStyleQueryTextChange blocked.
        searchQueryListener.owner.loading = false;

        searchQueryListener.owner.progressBar.setVisibility(View.GONE);

        // lastSnapshot becomes the final document of this batch. On an empty batch it keeps its
        // previous value.
        if (searchQueryListener.owner.adapter.getItemCount() != 0)
            searchQueryListener.owner.lastSnapshot = documentSnapshots.getDocuments().get(documentSnapshots.size() - 1);

        // Fewer than 8 documents, for example 5, mark the end. Exactly 8 leave paging open. This
        // check only sets the flag to true and never sets it back to false.
        if (documentSnapshots.size() < 8) searchQueryListener.owner.noMorePages = true;

        StylesOfMealsPagingScrollListener scrollListener = new StylesOfMealsPagingScrollListener(this);

        searchQueryListener.owner.ixnoroList.addOnScrollListener(scrollListener);
    }
}
