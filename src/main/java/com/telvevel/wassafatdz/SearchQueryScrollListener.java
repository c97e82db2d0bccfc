package com.telvevel.wassafatdz;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.e_2;
import com.google.firebase.firestore.f_2;
import com.google.firebase.firestore.g_2;
import com.telvevel.wassafatdz.Models.Obsatia;

/**
 * Loads further pages of search results for owner.query, 8 at a time, ordered by name.
 */
public class SearchQueryScrollListener extends RecyclerView.OnScrollListener{
    public final QueryResultListener owner;

    public SearchQueryScrollListener(QueryResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
            owner.queryListener.searchActivity.isScrolling = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleItem = owner.queryListener.searchActivity.ixnoroLayoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = owner.queryListener.searchActivity.ixnoroLayoutManager.getChildCount();
        int totalItemCount = owner.queryListener.searchActivity.ixnoroLayoutManager.getItemCount();

        // Requires a drag first and the list scrolled to its end, e.g. first visible 4 + 4 visible
        // == 8 total.
        if (owner.queryListener.searchActivity.isScrolling && ((firstVisibleItem + visibleItemCount) == totalItemCount) && !owner.queryListener.searchActivity.reachedEnd) {
            owner.queryListener.searchActivity.isScrolling = false;

            // The range from query to query + U+F8FF matches the names that start with query, e.g.
            // "taji" matches "tajine".
            owner.queryListener.searchActivity.firestore.a("Obsatia")
                    .l("status","ok")
                    .m("name", owner.query)
                    .o("name",owner.query + "\uf8ff")
                    .d("name", e_2.a_2.ASCENDING)
                    .g(owner.queryListener.searchActivity.lastDocument)
                    .c(8L)
                    .a().addOnSuccessListener(new OnSuccessListener<g_2>() {
                @Override
                public void onSuccess(g_2 queryDocumentSnapshots) {

                    // Results go to owner.results, and the adapter is notified once after all of
                    // them are added.
                    for (f_2 doc : queryDocumentSnapshots) {
                        Obsatia obsatia = doc.h(Obsatia.class);
                        owner.results.add(obsatia);

                    }

                    owner.queryListener.searchActivity.ixnoroAdapter.notifyDataSetChanged();

                    if (queryDocumentSnapshots.g().size() != 0) {
                        owner.queryListener.searchActivity.lastDocument = queryDocumentSnapshots.g().get(queryDocumentSnapshots.size() - 1);
                    }

                    // Fewer than 8 results means this was the last page. The 8 must match the page
                    // size above.
                    if (queryDocumentSnapshots.size()<8)owner.queryListener.searchActivity.reachedEnd = true;
                }
            });
        }
    }
}
