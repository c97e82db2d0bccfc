package com.telvevel.wassafatdz.StylesOfMeals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.g_2;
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
            owner.searchQueryListener.owner.firestore.a("Obsatia")
                    .l("status", "ok")
                    .l("style", owner.searchQueryListener.owner.style)
                    .m("name", owner.prefix)
                    .o("name", owner.prefix + "\uf8ff")
                    .d("name", com.google.firebase.firestore.e_2.a_2.ASCENDING)
                    .g(owner.searchQueryListener.owner.lastSnapshot)
                    .c(8L)
                    .a().addOnSuccessListener(new OnSuccessListener<g_2>() {
                @Override
                public void onSuccess(g_2 documentSnapshots) {

                    for (com.google.firebase.firestore.f_2 document : documentSnapshots)
                        owner.searchQueryListener.owner.obsatiaList.add(document.h(Obsatia.class));
                    owner.searchQueryListener.owner.adapter.notifyDataSetChanged();
                    owner.searchQueryListener.owner.loading = false;
                    // lastSnapshot is shared activity state, so it has to come from this
                    // name-ordered query when this listener fires.
                    if (documentSnapshots.g().size() != 0)
                        owner.searchQueryListener.owner.lastSnapshot = documentSnapshots.g().get(documentSnapshots.size() - 1);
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
