package com.telvevel.wassafatdz.StylesOfMeals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.g_2;
import com.telvevel.wassafatdz.Models.Obsatia;

/**
 * Pages through results for owner.prefix within owner.parent.activity.style, ordered by name
 * ascending.
 */
public class StylesOfMealsSearchScrollListener extends RecyclerView.OnScrollListener {

    public final PrefixSearchResultListener owner;

    public StylesOfMealsSearchScrollListener(PrefixSearchResultListener ref) {
        owner = ref;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // A drag re-arms isFirstLoad. Clearing it when a fetch starts limits each drag to one
        // request.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
            owner.parent.activity.isFirstLoad = true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        int firstVisibleItem = owner.parent.activity.layoutManager.d1();
        int visibleItemCount = owner.parent.activity.layoutManager.z();
        int totalItemCount = owner.parent.activity.layoutManager.K();

        // fetch the next page once the end of the list has been reached
        if (owner.parent.activity.isFirstLoad && (firstVisibleItem + visibleItemCount) == totalItemCount && !owner.parent.activity.noMorePages) {

            // For prefix "ta" the query spans names from "ta" to "ta~".
            owner.parent.activity.isFirstLoad = false;
            // names starting with the searched prefix
            owner.parent.activity.firestore.a("Obsatia")
                    .l("status", "ok")
                    .l("style", owner.parent.activity.style)
                    .m("name", owner.prefix)
                    .o("name", owner.prefix + "~")
                    .d("name", com.google.firebase.firestore.e_2.a_2.ASCENDING)
                    .g(owner.parent.activity.lastSnapshot)
                    .c(8L)
                    .a().h(new h7.e_2() {
                @Override
                public void d(Object o) {

                    g_2 documentSnapshots = (g_2) o;


                    for (com.google.firebase.firestore.f_2 document : documentSnapshots)
                        owner.parent.activity.obsatiaList.add(document.h(Obsatia.class));
                    owner.parent.activity.adapter.p.b();
                    // lastSnapshot is shared activity state, so it has to come from this
                    // name-ordered query when this listener fires.
                    if (documentSnapshots.g().size() != 0)
                        owner.parent.activity.lastSnapshot = documentSnapshots.g().get(documentSnapshots.size() - 1);
                    // An empty page adds nothing, keeps lastSnapshot and sets noMorePages, since 0
                    // < 8. The 8 must match the 8L in the request.
                    if (documentSnapshots.size() < 8)
                        owner.parent.activity.noMorePages = true;
                }
            });
        }
    }
}
