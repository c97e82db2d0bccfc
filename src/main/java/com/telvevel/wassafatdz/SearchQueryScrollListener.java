/*
 * Pages through name-prefix search results as the user drags to the bottom of the list. Each batch
 * is up to 8 documents with status "ok", ordered by name, and is appended to owner.results. The
 * prefix comes from owner.query. The isScrolling, reachedEnd and lastDocument fields and the
 * adapter belong to the search activity, reached through owner.queryListener, and are shared with
 * its other loaders.
 */
package com.telvevel.wassafatdz;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

public class SearchQueryScrollListener extends RecyclerView.OnScrollListener{
    /**
     * The QueryResultListener that supplies the query prefix, the results list and the path to the
     * search activity.
     */
    public final QueryResultListener owner;

    public SearchQueryScrollListener(QueryResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the start of a drag arms the listener. The flag is cleared when a request is sent.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
            owner.queryListener.searchActivity.isScrolling = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleItem = owner.queryListener.searchActivity.ixnoroLayoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = owner.queryListener.searchActivity.ixnoroLayoutManager.getChildCount();
        int totalItemCount = owner.queryListener.searchActivity.ixnoroLayoutManager.getItemCount();

        // The same bottom test as the other loaders: first visible 8, 8 children and 16 items
        // gives 16 == 16, so the next page is requested.
        if (owner.queryListener.searchActivity.isScrolling && ((firstVisibleItem + visibleItemCount) == totalItemCount) && !owner.queryListener.searchActivity.reachedEnd) {
            owner.queryListener.searchActivity.isScrolling = false;

            // The range from query to query + U+F8FF matches the names that start with query, e.g.
            // "taji" matches "tajine".
            owner.queryListener.searchActivity.firestore.collection("Obsatia")
                    .whereEqualTo("status","ok")
                    .whereGreaterThanOrEqualTo("name", owner.query)
                    .whereLessThanOrEqualTo("name",owner.query + "\uf8ff")
                    .orderBy("name", Query.Direction.ASCENDING)
                    .startAfter(owner.queryListener.searchActivity.lastDocument)
                    .limit(8L)
                    .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                @Override
                public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                    for (QueryDocumentSnapshot doc : queryDocumentSnapshots) {
                        Obsatia obsatia = doc.toObject(Obsatia.class);
                        // Rows are added to owner.results; ixnoroAdapter is then told the whole
                        // data set changed.
                        owner.results.add(obsatia);

                    }

                    owner.queryListener.searchActivity.ixnoroAdapter.notifyDataSetChanged();

                    // An empty page keeps the previous cursor, so startAfter still has a document
                    // to resume from.
                    if (queryDocumentSnapshots.getDocuments().size() != 0) {
                        owner.queryListener.searchActivity.lastDocument = queryDocumentSnapshots.getDocuments().get(queryDocumentSnapshots.size() - 1);
                    }

                    // A page of fewer than 8, for example 2 names, ends this search's paging.
                    if (queryDocumentSnapshots.size()<8)owner.queryListener.searchActivity.reachedEnd = true;
                }
            });
        }
    }
}
