package com.telvevel.wassafatdz.StylesOfMeals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

/**
 * Pages through search results for owner.query, ordered by name, into the list held by
 * owner.listener.activity.
 */
public class AllStylesSearchScrollListener extends RecyclerView.OnScrollListener {

    public final TextSearchCallback owner;

    public AllStylesSearchScrollListener(TextSearchCallback ref){
        owner=ref;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // A drag re-arms userDragged. Clearing it when a fetch starts limits each drag to one request.
        if (newState== RecyclerView.SCROLL_STATE_DRAGGING)
            owner.listener.activity.userDragged =true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        int firstVisibleItem = owner.listener.activity.layoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = owner.listener.activity.layoutManager.getChildCount();
        int totalItemCount = owner.listener.activity.layoutManager.getItemCount();

        // fetch the next page once the end of the list has been reached
        if (owner.listener.activity.userDragged && (firstVisibleItem + visibleItemCount) == totalItemCount && !owner.listener.activity.endReached && !owner.listener.activity.loading) {

            // Cleared before the request so that one drag yields at most one page. For prefix "ta"
            // the query spans names from "ta" to "ta" + U+F8FF.
            owner.listener.activity.userDragged =false;
            // loading blocks a second request, from a later drag, until the reply clears it.
            owner.listener.activity.loading=true;
            // names starting with the searched prefix
            owner.listener.activity.firestore.collection("Obsatia")
                    .whereEqualTo("status","ok")
                    .whereGreaterThanOrEqualTo("name",owner.query)
                    .whereLessThanOrEqualTo("name",owner.query+"\uf8ff")
                    .orderBy("name", Query.Direction.ASCENDING)
                    .startAfter(owner.listener.activity.lastDocument)
                    .limit(8L)
                    .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                @Override
                public void onSuccess(QuerySnapshot documentSnapshots) {

                    for(QueryDocumentSnapshot document :documentSnapshots)
                        owner.listener.activity.obsatiaList.add(document.toObject(Obsatia.class));
                    owner.listener.activity.adapter.notifyDataSetChanged();
                    owner.listener.activity.loading=false;
                    // The last snapshot becomes lastDocument for the next request. Because the
                    // field is shared activity state, it has to come from this name-ordered query.
                    if (documentSnapshots.getDocuments().size()!=0)
                        owner.listener.activity.lastDocument=documentSnapshots.getDocuments().get(documentSnapshots.size() -1);
                    // An empty page adds nothing, keeps lastDocument and still ends paging, since
                    // 0 < 8. The 8 must match the 8L in the request.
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
