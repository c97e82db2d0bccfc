package com.telvevel.wassafatdz.StylesOfMeals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

/**
 * Pages through results for owner.prefix within owner.searchQueryListener.owner.style, ordered by name
 * ascending.
 */
public class StylesOfMealsSearchScrollListener extends RecyclerView.OnScrollListener {

    public final PrefixSearchResultListener owner;

    public StylesOfMealsSearchScrollListener(PrefixSearchResultListener ref) {
        owner = ref;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // A drag re-arms userDragged. Clearing it when a fetch starts limits each drag to one
        // request.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
            owner.searchQueryListener.owner.userDragged = true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        int firstVisibleItem = owner.searchQueryListener.owner.layoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = owner.searchQueryListener.owner.layoutManager.getChildCount();
        int totalItemCount = owner.searchQueryListener.owner.layoutManager.getItemCount();

        // fetch the next page once the end of the list has been reached
        if (owner.searchQueryListener.owner.userDragged && (firstVisibleItem + visibleItemCount) == totalItemCount && !owner.searchQueryListener.owner.noMorePages && !owner.searchQueryListener.owner.loading) {

            // For prefix "ta" the query spans names from "ta" to "ta" + U+F8FF.
            owner.searchQueryListener.owner.userDragged = false;
            // loading blocks a second request, from a later drag, until the reply clears it.
            owner.searchQueryListener.owner.loading = true;
            // names starting with the searched prefix
            owner.searchQueryListener.owner.firestore.collection("Obsatia")
                    .whereEqualTo("status", "ok")
                    .whereEqualTo("style", owner.searchQueryListener.owner.style)
                    .whereGreaterThanOrEqualTo("name", owner.prefix)
                    .whereLessThanOrEqualTo("name", owner.prefix + "\uf8ff")
                    .orderBy("name", Query.Direction.ASCENDING)
                    .startAfter(owner.searchQueryListener.owner.lastSnapshot)
                    .limit(8L)
                    .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                @Override
                public void onSuccess(QuerySnapshot documentSnapshots) {

                    for (QueryDocumentSnapshot document : documentSnapshots)
                        owner.searchQueryListener.owner.obsatiaList.add(document.toObject(Obsatia.class));
                    owner.searchQueryListener.owner.adapter.notifyDataSetChanged();
                    owner.searchQueryListener.owner.loading = false;
                    // lastSnapshot is shared activity state, so it has to come from this
                    // name-ordered query when this listener fires.
                    if (documentSnapshots.getDocuments().size() != 0)
                        owner.searchQueryListener.owner.lastSnapshot = documentSnapshots.getDocuments().get(documentSnapshots.size() - 1);
                    // An empty page adds nothing, keeps lastSnapshot and sets noMorePages, since 0
                    // < 8. The 8 must match the 8L in the request.
                    if (documentSnapshots.size() < 8)
                        owner.searchQueryListener.owner.noMorePages = true;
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
