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
            owner.parent.activity.isBusy = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleItem = owner.parent.activity.ixnoroLayoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = owner.parent.activity.ixnoroLayoutManager.getChildCount();
        int totalItemCount = owner.parent.activity.ixnoroLayoutManager.getItemCount();

        // Loads only after a drag, at the end of the list, before the last page, and with no
        // request already running.
        if (owner.parent.activity.isBusy && ((firstVisibleItem + visibleItemCount) == totalItemCount) && !owner.parent.activity.reachedEnd && !owner.parent.activity.isQuerying) {
            owner.parent.activity.isBusy = false;
            // isQuerying is set before the request and cleared when it succeeds or fails, so at
            // most one page request is in flight.
            owner.parent.activity.isQuerying = true;

            owner.parent.activity.firestore.a("Obsatia")
                    .l("status","ok")
                    .d("key", e_2.a_2.DESCENDING)
                    .g(owner.parent.activity.lastDocument)
                    .c(8L)
                    .a().addOnSuccessListener(new OnSuccessListener<g_2>() {
                @Override
                public void onSuccess(g_2 queryDocumentSnapshots) {

                    for (f_2 doc : queryDocumentSnapshots) {
                        Obsatia obsatia = doc.h(Obsatia.class);
                        owner.parent.activity.wassafats.add(obsatia);

                    }
                    owner.parent.activity.ixnoroAdapter.notifyDataSetChanged();
                    owner.parent.activity.isQuerying = false;

                    if (queryDocumentSnapshots.g().size() != 0) {
                        // The cursor advances only when the page has documents, so an empty page
                        // leaves it in place.
                        owner.parent.activity.lastDocument = queryDocumentSnapshots.g().get(queryDocumentSnapshots.size() - 1);
                    }

                    // A short page ends pagination. The 8 must match the page size above.
                    if (queryDocumentSnapshots.size()<8)owner.parent.activity.reachedEnd = true;
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // A failed request frees the list, so the next drag to the end asks again.
                    owner.parent.activity.isQuerying = false;
                }
            });
        }
    }
}
