/*
 * Fetches the next page of the search activity's default list when the user drags to the last
 * item. A page is up to 8 documents with status "ok", ordered by key descending, after
 * lastDocument. The gate and cursor state (isScrolling, isQuerying, reachedEnd, lastDocument) live
 * on owner.searchActivity, along with the list and adapter it appends to, and other loaders of
 * that activity share them. A page with documents is appended, moves the cursor and logs a
 * "load_more" analytics event. An empty or short page ends the paging.
 */
package com.telvevel.wassafatdz;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

public class SearchPaginationScrollListener extends RecyclerView.OnScrollListener{
    /**
     * The InitialLoadListener whose searchActivity holds the Firestore instance and all the paging
     * state used here.
     */
    public final InitialLoadListener owner;

    public SearchPaginationScrollListener(InitialLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // isScrolling is set only when a drag starts, so scroll callbacks from layout changes alone
        // never trigger a load.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
            owner.searchActivity.isScrolling = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // These three values from the layout manager decide whether the last item is on screen.
        int firstVisibleItem = owner.searchActivity.ixnoroLayoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = owner.searchActivity.ixnoroLayoutManager.getChildCount();
        int totalItemCount = owner.searchActivity.ixnoroLayoutManager.getItemCount();

        // A worked case: first visible 4, 4 children and 8 items gives 8 == 8. That loads,
        // provided a drag happened since the last load, the end was not reached and no request is
        // running.
        if (owner.searchActivity.isScrolling && ((firstVisibleItem + visibleItemCount) == totalItemCount) && !owner.searchActivity.reachedEnd && !owner.searchActivity.isQuerying) {
            // The flag is set before the request is sent, so scroll events that arrive while it
            // runs skip this block.
            owner.searchActivity.isQuerying = true;
            owner.searchActivity.isScrolling = false;

            owner.searchActivity.firestore.collection("Obsatia")
                    .whereEqualTo("status","ok")
                    .orderBy("key", Query.Direction.DESCENDING)
                    .startAfter(owner.searchActivity.lastDocument)
                    .limit(8L)
                    .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                @Override
                public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                    // Only a page with documents is appended and logged. The else branch handles
                    // the empty case.
                    if(!queryDocumentSnapshots.getDocuments().isEmpty()) {

                        for (QueryDocumentSnapshot doc : queryDocumentSnapshots) {

                            Obsatia obsatia = doc.toObject(Obsatia.class);
                            owner.searchActivity.wassafats.add(obsatia);

                        }

                        owner.searchActivity.ixnoroAdapter.notifyDataSetChanged();

                        // This check always holds inside this branch, so every non-empty page
                        // moves the cursor to its last document.
                        if (queryDocumentSnapshots.getDocuments().size() != 0) {
                            owner.searchActivity.lastDocument = queryDocumentSnapshots.getDocuments().get(queryDocumentSnapshots.size() - 1);
                        }

                        // A full page of 8 keeps paging open. A page of 3 marks the end.
                        if (queryDocumentSnapshots.size()<8)owner.searchActivity.reachedEnd = true;

                        owner.searchActivity.isQuerying = false;

                        // The analytics event is logged only for pages that added documents.
                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(owner.searchActivity);
                        mFirebaseAnalytics.logEvent("load_more",null);
                    } else {
                        // An empty page (the total was a multiple of 8) is the end as well.
                        owner.searchActivity.reachedEnd = true;
                        owner.searchActivity.isQuerying = false;
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // A failed request frees the list, so the next drag to the end asks again.
                    owner.searchActivity.isQuerying = false;
                }
            });
        }
    }
}
