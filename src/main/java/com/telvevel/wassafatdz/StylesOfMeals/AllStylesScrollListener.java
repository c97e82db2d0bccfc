package com.telvevel.wassafatdz.StylesOfMeals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

/**
 * Appends the next page of "Obsatia" documents with status "ok" once the list is scrolled to its
 * end. All paging state lives on owner.activity.
 */
public class AllStylesScrollListener extends RecyclerView.OnScrollListener {

    public final InitialLoadCallback owner;

    public AllStylesScrollListener(InitialLoadCallback ref){
        owner=ref;
    }

    /**
     * A drag re-arms userDragged, so a fetch starts only after the user drags, not from onScrolled
     * calls that follow layout changes. Each fetch clears it again.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState== RecyclerView.SCROLL_STATE_DRAGGING)
            owner.activity.userDragged =true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        int firstVisibleItem = owner.activity.layoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = owner.activity.layoutManager.getChildCount();
        int totalItemCount = owner.activity.layoutManager.getItemCount();

        // fetch the next page once the end of the list has been reached
        if (owner.activity.userDragged && (firstVisibleItem + visibleItemCount) == totalItemCount && !owner.activity.endReached && !owner.activity.loading) {

            // Set before the request so that later onScrolled calls skip this block while the page
            // is pending.
            owner.activity.loading =true;
            owner.activity.userDragged = false;
            owner.activity.firestore.collection("Obsatia")
                    .whereEqualTo("status","ok")
                    .orderBy("key", Query.Direction.DESCENDING)
                    .startAfter(owner.activity.lastDocument)
                    .limit(8L)
                    .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                @Override
                public void onSuccess(QuerySnapshot documentSnapshots) {
                    if (!documentSnapshots.getDocuments().isEmpty()){

                        for(QueryDocumentSnapshot document :documentSnapshots)
                            owner.activity.obsatiaList.add(document.toObject(Obsatia.class));
                        owner.activity.adapter.notifyDataSetChanged();
                        if (documentSnapshots.getDocuments().size()!=0)
                            owner.activity.lastDocument=documentSnapshots.getDocuments().get(documentSnapshots.size() -1);
                        // A page shorter than 8 ends paging, so this number has to match the 8L in
                        // the request. For example, 5 results set endReached, while a last page of
                        // exactly 8 costs one more request.
                        if (documentSnapshots.size()<8)
                            owner.activity.endReached=true;

                        owner.activity.loading = false;
                        FirebaseAnalytics.getInstance(owner.activity).logEvent("load_more",null);

                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    owner.activity.loading = false;
                }
            });
        }
    }
}
