/*
 * Loads further pages of the search list, newest key first, as the user drags to its bottom. All
 * state is read and written on owner.queryListener.searchActivity. The flags isScrolling,
 * isQuerying and reachedEnd gate each request, and lastDocument is the startAfter cursor. New rows
 * go into wassafats and are refreshed through ixnoroAdapter. Each page holds up to 8 documents
 * with status "ok", ordered by key descending, and a short page marks the end.
 */
package com.telvevel.wassafatdz;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

public class SearchDescendingScrollListener extends RecyclerView.OnScrollListener{
    /**
     * Gives the path to the shared search activity; every field used here is reached through
     * owner.queryListener.searchActivity.
     */
    public final FirestoreQueryListener owner;

    public SearchDescendingScrollListener(FirestoreQueryListener owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The flag is raised only when a drag begins and is cleared when a load starts, so one
        // drag yields at most one request.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
            owner.queryListener.searchActivity.isScrolling = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleItem = owner.queryListener.searchActivity.ixnoroLayoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = owner.queryListener.searchActivity.ixnoroLayoutManager.getChildCount();
        int totalItemCount = owner.queryListener.searchActivity.ixnoroLayoutManager.getItemCount();

        // The bottom is reached when the first visible position plus the attached child count
        // equals the item count: first 12, 4 children and 16 items gives 16 == 16, so a load
        // starts.
        if (owner.queryListener.searchActivity.isScrolling && ((firstVisibleItem + visibleItemCount) == totalItemCount) && !owner.queryListener.searchActivity.reachedEnd && !owner.queryListener.searchActivity.isQuerying) {
            owner.queryListener.searchActivity.isScrolling = false;
            // isQuerying is set before the request and cleared when it succeeds or fails, so at
            // most one page request is in flight.
            owner.queryListener.searchActivity.isQuerying = true;

            // The filter and ordering must be the same as for the page that set lastDocument, or
            // startAfter would resume in a different sequence.
            owner.queryListener.searchActivity.firestore.collection("Obsatia")
                    .whereEqualTo("status","ok")
                    .orderBy("key", Query.Direction.DESCENDING)
                    .startAfter(owner.queryListener.searchActivity.lastDocument)
                    .limit(8L)
                    .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                @Override
                public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                    for (QueryDocumentSnapshot doc : queryDocumentSnapshots) {
                        Obsatia obsatia = doc.toObject(Obsatia.class);
                        owner.queryListener.searchActivity.wassafats.add(obsatia);

                    }
                    // The whole list is refreshed, and isQuerying is cleared only after the new
                    // rows are in wassafats.
                    owner.queryListener.searchActivity.ixnoroAdapter.notifyDataSetChanged();
                    owner.queryListener.searchActivity.isQuerying = false;

                    // An empty page leaves lastDocument where it was, so the cursor is not lost.
                    if (queryDocumentSnapshots.getDocuments().size() != 0) {
                        owner.queryListener.searchActivity.lastDocument = queryDocumentSnapshots.getDocuments().get(queryDocumentSnapshots.size() - 1);
                    }

                    // Fewer than 8 documents means the query is exhausted: 5 returned sets
                    // reachedEnd and stops further loads here.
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
