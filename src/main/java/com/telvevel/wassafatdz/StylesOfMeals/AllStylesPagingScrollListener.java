package com.telvevel.wassafatdz.StylesOfMeals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.g_2;
import com.telvevel.wassafatdz.Models.Obsatia;

/**
 * Pages through all documents with status "ok", ordered by key descending, into the shared list on
 * owner.parent.activity.
 */
public class AllStylesPagingScrollListener extends RecyclerView.OnScrollListener {

    public final FirestoreDefaultCallback owner;

    public AllStylesPagingScrollListener(FirestoreDefaultCallback ref){
        owner=ref;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // A drag re-arms loaded, so only a user drag can start a fetch. Each fetch clears it
        // again.
        if (newState== RecyclerView.SCROLL_STATE_DRAGGING)
            owner.parent.activity.loaded =true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // The end test is an equality. For example, first 16 plus visible 4 against a total of 20
        // fires the fetch.
        int firstVisibleItem = owner.parent.activity.layoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = owner.parent.activity.layoutManager.getChildCount();
        int totalItemCount = owner.parent.activity.layoutManager.getItemCount();

        // fetch the next page once the end of the list has been reached
        if (owner.parent.activity.loaded && (firstVisibleItem + visibleItemCount) == totalItemCount && !owner.parent.activity.endReached && !owner.parent.activity.loading) {

            owner.parent.activity.loaded =false;
            // loading blocks overlapping requests until the reply or its failure below clears it.
            owner.parent.activity.loading=true;
            owner.parent.activity.firestore.a("Obsatia")
                    .l("status","ok")
                    .d("key", com.google.firebase.firestore.e_2.a_2.DESCENDING)
                    .g(owner.parent.activity.lastDocument)
                    .c(8L)
                    .a().addOnSuccessListener(new OnSuccessListener<g_2>() {
                @Override
                public void onSuccess(g_2 documentSnapshots) {

                    for(com.google.firebase.firestore.f_2 document :documentSnapshots)
                        owner.parent.activity.obsatiaList.add(document.h(Obsatia.class));
                    owner.parent.activity.adapter.notifyDataSetChanged();
                    owner.parent.activity.loading=false;
                    if (documentSnapshots.g().size()!=0)
                        owner.parent.activity.lastDocument=documentSnapshots.g().get(documentSnapshots.size() -1);
                    // Fewer than 8 results, including 0, means the query is exhausted. This must
                    // stay equal to the 8L in the request.
                    if (documentSnapshots.size()<8){
                        owner.parent.activity.endReached=true;
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    owner.parent.activity.loading=false;
                }
            });
        }
    }
}
