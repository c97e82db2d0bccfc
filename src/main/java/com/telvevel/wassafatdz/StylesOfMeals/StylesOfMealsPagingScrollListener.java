package com.telvevel.wassafatdz.StylesOfMeals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.g_2;
import com.telvevel.wassafatdz.Models.Obsatia;

/**
 * Pages through "ok" documents of owner.searchQueryListener.owner.style, highest key first, into the shared
 * list.
 */
public class StylesOfMealsPagingScrollListener extends RecyclerView.OnScrollListener {

    public final FirestoreSearchResetListener owner;

    public StylesOfMealsPagingScrollListener(FirestoreSearchResetListener ref) {
        owner = ref;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // A drag re-arms userDragged, so layout-driven onScrolled calls alone never start a fetch.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
            owner.searchQueryListener.owner.userDragged = true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // The end test is an equality. For example, first 12 plus visible 4 against a total of 16
        // fires the fetch.
        int firstVisibleItem = owner.searchQueryListener.owner.layoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = owner.searchQueryListener.owner.layoutManager.getChildCount();
        int totalItemCount = owner.searchQueryListener.owner.layoutManager.getItemCount();

        // fetch the next page once the end of the list has been reached
        if (owner.searchQueryListener.owner.userDragged && (firstVisibleItem + visibleItemCount) == totalItemCount && !owner.searchQueryListener.owner.noMorePages && !owner.searchQueryListener.owner.loading) {

            owner.searchQueryListener.owner.userDragged = false;
            // loading blocks a second request until the reply or its failure clears it.
            owner.searchQueryListener.owner.loading = true;
            owner.searchQueryListener.owner.firestore.a("Obsatia")
                    .l("status", "ok")
                    .l("style", owner.searchQueryListener.owner.style)
                    .d("key", com.google.firebase.firestore.e_2.a_2.DESCENDING)
                    .g(owner.searchQueryListener.owner.lastSnapshot)
                    .c(8L)
                    .a().addOnSuccessListener(new OnSuccessListener<g_2>() {
                @Override
                public void onSuccess(g_2 documentSnapshots) {

                    for (com.google.firebase.firestore.f_2 document : documentSnapshots)
                        owner.searchQueryListener.owner.obsatiaList.add(document.h(Obsatia.class));
                    owner.searchQueryListener.owner.adapter.notifyDataSetChanged();
                    owner.searchQueryListener.owner.loading = false;
                    if (documentSnapshots.g().size() != 0)
                        owner.searchQueryListener.owner.lastSnapshot = documentSnapshots.g().get(documentSnapshots.size() - 1);
                    // Fewer than 8 results, including 0, sets noMorePages. This must stay equal to
                    // the 8L in the request.
                    if (documentSnapshots.size() < 8) {
                        owner.searchQueryListener.owner.noMorePages = true;
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    owner.searchQueryListener.owner.loading = false;
                }
            });
        }
    }
}
