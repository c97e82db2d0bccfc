package com.telvevel.wassafatdz;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.e_2;
import com.google.firebase.firestore.f_2;
import com.google.firebase.firestore.g_2;
import com.telvevel.wassafatdz.Models.Obsatia;

/**
 * Pages through all "ok" recipes by key descending, 8 at a time, adding them to
 * activity.wassafats.
 */
public class SearchDescendingScrollListener extends RecyclerView.OnScrollListener{
    public final FirestoreQueryListener owner;

    public SearchDescendingScrollListener(FirestoreQueryListener owner) {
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

        // Loads only after a drag, at the end of the list, before the last page, and with no
        // request already running.
        if (owner.queryListener.searchActivity.isScrolling && ((firstVisibleItem + visibleItemCount) == totalItemCount) && !owner.queryListener.searchActivity.reachedEnd && !owner.queryListener.searchActivity.isQuerying) {
            owner.queryListener.searchActivity.isScrolling = false;
            // isQuerying is set before the request and cleared when it succeeds or fails, so at
            // most one page request is in flight.
            owner.queryListener.searchActivity.isQuerying = true;

            owner.queryListener.searchActivity.firestore.a("Obsatia")
                    .l("status","ok")
                    .d("key", e_2.a_2.DESCENDING)
                    .g(owner.queryListener.searchActivity.lastDocument)
                    .c(8L)
                    .a().addOnSuccessListener(new OnSuccessListener<g_2>() {
                @Override
                public void onSuccess(g_2 queryDocumentSnapshots) {

                    for (f_2 doc : queryDocumentSnapshots) {
                        Obsatia obsatia = doc.h(Obsatia.class);
                        owner.queryListener.searchActivity.wassafats.add(obsatia);

                    }
                    owner.queryListener.searchActivity.ixnoroAdapter.notifyDataSetChanged();
                    owner.queryListener.searchActivity.isQuerying = false;

                    if (queryDocumentSnapshots.g().size() != 0) {
                        // The cursor advances only when the page has documents, so an empty page
                        // leaves it in place.
                        owner.queryListener.searchActivity.lastDocument = queryDocumentSnapshots.g().get(queryDocumentSnapshots.size() - 1);
                    }

                    // A short page ends pagination. The 8 must match the page size above.
                    if (queryDocumentSnapshots.size()<8)owner.queryListener.searchActivity.reachedEnd = true;
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // A failed request frees the list, so the next drag to the end asks again.
                    owner.queryListener.searchActivity.isQuerying = false;
                }
            });
        }
    }
}
