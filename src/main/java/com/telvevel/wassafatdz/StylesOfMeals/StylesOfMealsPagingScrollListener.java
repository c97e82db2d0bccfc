/*
 * Adds further pages of up to eight documents to a list held by owner.searchQueryListener.owner
 * when the user drags the list to its bottom. onScrollStateChanged arms the userDragged flag.
 * onScrolled checks that flag, the end-of-list position, noMorePages and loading, then queries
 * onward from lastSnapshot. The reply writes the list, adapter, cursor and flags back onto that
 * same shared object, so other code that resets those fields decides where paging starts again.
 */
package com.telvevel.wassafatdz.StylesOfMeals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

/**
 * Pages through "ok" documents of owner.searchQueryListener.owner.style, highest key first, into the shared
 * list.
 */
public class StylesOfMealsPagingScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Only a route to the state: every read and write in this class goes through
     * owner.searchQueryListener.owner, never through fields of owner itself.
     */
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

        // The last item is visible when first visible position plus child count equals the item
        // count, e.g. 16 + 8 == 24.
        int firstVisibleItem = owner.searchQueryListener.owner.layoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = owner.searchQueryListener.owner.layoutManager.getChildCount();
        int totalItemCount = owner.searchQueryListener.owner.layoutManager.getItemCount();

        // fetch the next page once the end of the list has been reached
        if (owner.searchQueryListener.owner.userDragged && (firstVisibleItem + visibleItemCount) == totalItemCount && !owner.searchQueryListener.owner.noMorePages && !owner.searchQueryListener.owner.loading) {

            // Cleared before the request, so further scrolling within the same drag cannot start a
            // second page.
            owner.searchQueryListener.owner.userDragged = false;
            // loading blocks a second request until the reply or its failure clears it.
            owner.searchQueryListener.owner.loading = true;
            // startAfter resumes just past lastSnapshot in key-descending order, and limit(8L)
            // caps each page.
            owner.searchQueryListener.owner.firestore.collection("Obsatia")
                    .whereEqualTo("status", "ok")
                    .whereEqualTo("style", owner.searchQueryListener.owner.style)
                    .orderBy("key", Query.Direction.DESCENDING)
                    .startAfter(owner.searchQueryListener.owner.lastSnapshot)
                    .limit(8L)
                    .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                @Override
                public void onSuccess(QuerySnapshot documentSnapshots) {

                    // Documents are appended in query order, so the list stays highest key first
                    // across pages.
                    for (QueryDocumentSnapshot document : documentSnapshots)
                        owner.searchQueryListener.owner.obsatiaList.add(document.toObject(Obsatia.class));
                    owner.searchQueryListener.owner.adapter.notifyDataSetChanged();
                    owner.searchQueryListener.owner.loading = false;
                    if (documentSnapshots.getDocuments().size() != 0)
                        owner.searchQueryListener.owner.lastSnapshot = documentSnapshots.getDocuments().get(documentSnapshots.size() - 1);
                    // A short page, e.g. 5 of 8, ends paging. A full page leaves it open, so a
                    // later fetch may return zero documents and only then set noMorePages.
                    if (documentSnapshots.size() < 8) {
                        owner.searchQueryListener.owner.noMorePages = true;
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // The cursor is unchanged, so the next drag to the end asks for the same page
                    // again.
                    owner.searchQueryListener.owner.loading = false;
                }
            });
        }
    }
}
