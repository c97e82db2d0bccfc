/*
 * Loads further pages of one chef's Obsatia documents as the user drags the chef grid to its
 * bottom. The filter is status "ok", the order is key descending, and each page holds 8. All
 * paging state sits on the activity reached through owner.searchQueryListener.chefActivity: a drag
 * flag armed in onScrollStateChanged, an end flag, a lastDocument cursor, the item list and its
 * adapter. onScrolled fires a query only when all three hold: a drag is armed, the last item is on
 * screen, and the end is not yet reached.
 */
package com.telvevel.wassafatdz.Chefs;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

public class ChefKeyScrollListener extends RecyclerView.OnScrollListener
{
    /**
     * Only used to reach the chef activity whose paging fields this listener reads and writes.
     */
    public final ResetListListener owner;

    public ChefKeyScrollListener(ResetListListener o) 
    {
        super();
        owner = o;
    }
    
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) 
    {
        // Only the dragging state sets the flag; other state changes leave it as it was, so
        // scrolling without a drag cannot start a fetch.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) 
        {
            owner.searchQueryListener.chefActivity.userDragged = true;
        }
    }
    
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) 
    {
        int firstItem = owner.searchQueryListener.chefActivity.gridManager.findFirstVisibleItemPosition();
        int visibleItem = owner.searchQueryListener.chefActivity.gridManager.getChildCount();
        int itemCount = owner.searchQueryListener.chefActivity.gridManager.getItemCount();

        if (owner.searchQueryListener.chefActivity.userDragged) 
        {
            // The bottom is reached when the first visible position plus the child count equals
            // the item count, e.g. 10 + 6 == 16 with 16 items loaded.
            if ((firstItem + visibleItem) == itemCount) 
            {
                if (!owner.searchQueryListener.chefActivity.reachedEnd) 
                {
                    // Cleared before the query is sent, so further onScrolled calls from the same
                    // gesture start no second request until the user drags again.
                    owner.searchQueryListener.chefActivity.userDragged = false;
                    owner.searchQueryListener.chefActivity.firestore.collection("Obsatia") 
                    .whereEqualTo("status", "ok")
                    .whereEqualTo("chef", owner.searchQueryListener.chefActivity.chefName) 
                    .orderBy("key", Query.Direction.DESCENDING) 
                    .startAfter(owner.searchQueryListener.chefActivity.lastDocument) 
                    .limit(8L) 
                    .get()
                    .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() 
                    {
                        @Override
                        public void onSuccess(QuerySnapshot documents) 
                        {
                            for (QueryDocumentSnapshot doc : documents)
                            {
                                Obsatia obsatia = doc.toObject(Obsatia.class);
                                owner.searchQueryListener.chefActivity.obsatiaItems.add(obsatia);
                            }

                            owner.searchQueryListener.chefActivity.obsatiaAdapter.notifyDataSetChanged();

                            if (!documents.getDocuments().isEmpty()) 
                            {
                                // The last snapshot of this page becomes the startAfter cursor for
                                // the next query; an empty page keeps the previous cursor.
                                owner.searchQueryListener.chefActivity.lastDocument = documents.getDocuments().get(documents.size() - 1);
                            }

                            // A page shorter than the limit of 8 means no more matches, e.g. 5
                            // results set reachedEnd and stop all later fetches.
                            if (documents.size() < 8) 
                            {
                                owner.searchQueryListener.chefActivity.reachedEnd = true;
                            }
                        }
                    });
                }
            }
        }
    }
}
