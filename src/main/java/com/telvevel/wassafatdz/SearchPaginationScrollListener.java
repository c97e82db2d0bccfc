package com.telvevel.wassafatdz;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.e_2;
import com.google.firebase.firestore.f_2;
import com.google.firebase.firestore.g_2;
import com.telvevel.wassafatdz.Models.Obsatia;

/**
 * Loads the next page of "ok" recipes, ordered by key descending, once the list is scrolled to its
 * end.
 */
public class SearchPaginationScrollListener extends RecyclerView.OnScrollListener{
    public final InitialLoadListener owner;

    public SearchPaginationScrollListener(InitialLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // isBusy is set only when a drag starts, so scroll callbacks from layout changes alone
        // never trigger a load.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
            owner.activity.isBusy = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleItem = owner.activity.ixnoroLayoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = owner.activity.ixnoroLayoutManager.getChildCount();
        int totalItemCount = owner.activity.ixnoroLayoutManager.getItemCount();

        // The end is reached when the first visible index plus the visible count equals the total,
        // e.g. 12 + 4 == 16. isQuerying blocks a second request while one is in flight.
        if (owner.activity.isBusy && ((firstVisibleItem + visibleItemCount) == totalItemCount) && !owner.activity.reachedEnd && !owner.activity.isQuerying) {
            owner.activity.isQuerying = true;
            owner.activity.isBusy = false;

            // Continues after lastDocument. The page size 8 here and the 8 in the end check below
            // must stay equal.
            owner.activity.firestore.a("Obsatia")
                    .l("status","ok")
                    .d("key", e_2.a_2.DESCENDING)
                    .g(owner.activity.lastDocument)
                    .c(8L)
                    .a().addOnSuccessListener(new OnSuccessListener<g_2>() {
                @Override
                public void onSuccess(g_2 queryDocumentSnapshots) {

                    if(!queryDocumentSnapshots.g().isEmpty()) {

                        for (f_2 doc : queryDocumentSnapshots) {

                            Obsatia obsatia = doc.h(Obsatia.class);
                            owner.activity.wassafats.add(obsatia);

                        }

                        owner.activity.ixnoroAdapter.notifyDataSetChanged();

                        if (queryDocumentSnapshots.g().size() != 0) {
                            // The cursor moves to the last document of this page, so the next
                            // request starts after it.
                            owner.activity.lastDocument = queryDocumentSnapshots.g().get(queryDocumentSnapshots.size() - 1);
                        }

                        // A page shorter than 8 marks the end, and no further requests are made.
                        if (queryDocumentSnapshots.size()<8)owner.activity.reachedEnd = true;

                        owner.activity.isQuerying = false;

                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(owner.activity);
                        mFirebaseAnalytics.a("load_more",null);
                    } else {
                        // An empty page (the total was a multiple of 8) is the end as well.
                        owner.activity.reachedEnd = true;
                        owner.activity.isQuerying = false;
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // A failed request frees the list, so the next drag to the end asks again.
                    owner.activity.isQuerying = false;
                }
            });
        }
    }
}
