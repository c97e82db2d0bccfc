package com.telvevel.wassafatdz.StylesOfMeals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

/**
 * Pages through all documents with status "ok", ordered by key descending, into the shared list on
 * owner.listener.activity.
 */
public class AllStylesPagingScrollListener extends RecyclerView.OnScrollListener {

    public final FirestoreDefaultCallback owner;

    public AllStylesPagingScrollListener(FirestoreDefaultCallback ref){
        owner=ref;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // A drag re-arms userDragged, so only a user drag can start a fetch. Each fetch clears it
        // again.
        if (newState== RecyclerView.SCROLL_STATE_DRAGGING)
            owner.listener.activity.userDragged =true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // The end test is an equality. For example, first 16 plus visible 4 against a total of 20
        // fires the fetch.
        int firstVisibleItem = owner.listener.activity.layoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = owner.listener.activity.layoutManager.getChildCount();
        int totalItemCount = owner.listener.activity.layoutManager.getItemCount();

        // fetch the next page once the end of the list has been reached
        if (owner.listener.activity.userDragged && (firstVisibleItem + visibleItemCount) == totalItemCount && !owner.listener.activity.endReached && !owner.listener.activity.loading) {

            owner.listener.activity.userDragged =false;
            // loading blocks overlapping requests until the reply or its failure below clears it.
            owner.listener.activity.loading=true;
            owner.listener.activity.firestore.collection("Obsatia")
                    .whereEqualTo("status","ok")
                    .orderBy("key", Query.Direction.DESCENDING)
                    .startAfter(owner.listener.activity.lastDocument)
                    .limit(8L)
                    .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                @Override
                public void onSuccess(QuerySnapshot documentSnapshots) {

                    for(QueryDocumentSnapshot document :documentSnapshots)
                        owner.listener.activity.obsatiaList.add(document.toObject(Obsatia.class));
                    owner.listener.activity.adapter.notifyDataSetChanged();
                    owner.listener.activity.loading=false;
                    if (documentSnapshots.getDocuments().size()!=0)
                        owner.listener.activity.lastDocument=documentSnapshots.getDocuments().get(documentSnapshots.size() -1);
                    // Fewer than 8 results, including 0, means the query is exhausted. This must
                    // stay equal to the 8L in the request.
                    if (documentSnapshots.size()<8){
                        owner.listener.activity.endReached=true;
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    owner.listener.activity.loading=false;
                }
            });
        }
    }
}
