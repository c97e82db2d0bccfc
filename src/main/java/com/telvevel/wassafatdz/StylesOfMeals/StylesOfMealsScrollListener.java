/*
 * Adds further pages of up to eight "ok" documents of owner.activity.style, highest key first,
 * when the user drags the list to its end. onScrollStateChanged arms userDragged. onScrolled tests
 * that flag, the end position, noMorePages and loading, then runs a query that resumes after
 * lastSnapshot. All paging state lives on owner.activity, which also serves as the Context for the
 * analytics call.
 */
package com.telvevel.wassafatdz.StylesOfMeals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

public class StylesOfMealsScrollListener extends RecyclerView.OnScrollListener {

    public final InitialLoadListener owner;

    public StylesOfMealsScrollListener(InitialLoadListener ref) {
        owner = ref;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // userDragged is set by each drag and cleared by each fetch, so only a
        // user drag can start a request.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
            owner.activity.userDragged = true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // The end test holds when first visible position plus child count equals the item count,
        // e.g. 16 + 8 == 24.
        int firstVisibleItem = owner.activity.layoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = owner.activity.layoutManager.getChildCount();
        int totalItemCount = owner.activity.layoutManager.getItemCount();

        // fetch the next page once the end of the list has been reached
        if (owner.activity.userDragged && (firstVisibleItem + visibleItemCount) == totalItemCount && !owner.activity.noMorePages && !owner.activity.loading) {

            // Set before the request so that later onScrolled calls skip the fetch until the reply
            // or its failure clears it.
            owner.activity.loading = true;
            owner.activity.userDragged = false;
            owner.activity.firestore.collection("Obsatia")
                    .whereEqualTo("status", "ok")
                    .whereEqualTo("style", owner.activity.style)
                    .orderBy("key", Query.Direction.DESCENDING)
                    .startAfter(owner.activity.lastSnapshot)
                    .limit(8L)
                    .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                @Override
                public void onSuccess(QuerySnapshot documentSnapshots) {
                    // Every update below, including clearing loading, happens only when the page
                    // holds at least one document.
                    if (!documentSnapshots.getDocuments().isEmpty()) {

                        for (QueryDocumentSnapshot document : documentSnapshots)
                            owner.activity.obsatiaList.add(document.toObject(Obsatia.class));
                        owner.activity.adapter.notifyDataSetChanged();
                        if (documentSnapshots.getDocuments().size() != 0)
                            owner.activity.lastSnapshot = documentSnapshots.getDocuments().get(documentSnapshots.size() - 1);
                        // Fewer than eight results, e.g. 3, means the query is exhausted, so no
                        // further fetch starts.
                        if (documentSnapshots.size() < 8)
                            owner.activity.noMorePages = true;

                        // Cleared only after the list, adapter and cursor are updated, so the next
                        // fetch uses the new lastSnapshot.
                        owner.activity.loading = false;
                        // One "load_more" event, with no parameters, is logged for each non-empty
                        // page loaded here.
                        FirebaseAnalytics.getInstance(owner.activity).logEvent("load_more", null);

                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // lastSnapshot is untouched, so the next drag to the end requests the same
                    // page again.
                    owner.activity.loading = false;
                }
            });
        }
    }
}
