package com.telvevel.wassafatdz.Chefs;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.f_2;
import com.google.firebase.firestore.g_2;
import com.telvevel.wassafatdz.Models.Obsatia;

/**
 * Loads further pages of one chef's recipes, bounded by the typed name query and eight at a time,
 * as the user scrolls down the grid.
 */
public class ChefNameScrollListener extends RecyclerView.OnScrollListener
{
    public final NameSearchListener owner;
    
    public ChefNameScrollListener(NameSearchListener o) 
    {
        super();
        
        owner = o;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) 
    {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) 
        {
            // Arms one load. It is cleared when a request starts, so each drag can trigger at most
            // one more page.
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
            // This holds only when the last item is on screen. For example, with 16 items, a first
            // item of 10 and 6 visible, 10 + 6 equals 16.
            if ((firstItem + visibleItem) == itemCount) 
            {
                if (!owner.searchQueryListener.chefActivity.reachedEnd) 
                {
                    // Cleared before the request so that further scroll callbacks at the bottom
                    // start no second request.
                    owner.searchQueryListener.chefActivity.userDragged = false;

                    owner.searchQueryListener.chefActivity.firestore.a("Obsatia") 
                    .l("status", "ok")
                    .l("chef", owner.searchQueryListener.chefActivity.chefName) 
                    .m("name", owner.query)
                    .o("name", owner.query + '\uf8ff')
                    .d("name", com.google.firebase.firestore.e_2.a_2.ASCENDING) 
                    .g(owner.searchQueryListener.chefActivity.lastDocument) 
                    .c(8L) 
                    .a()
                    .addOnSuccessListener(new OnSuccessListener<g_2>() 
                    {
                        @Override
                        public void onSuccess(g_2 documents) 
                        {
                            for (f_2 doc : documents) 
                            {
                                Obsatia obsatia = doc.h(Obsatia.class);
                                owner.searchQueryListener.chefActivity.obsatiaItems.add(obsatia);
                            }

                            owner.searchQueryListener.chefActivity.obsatiaAdapter.notifyDataSetChanged();

                            // An empty page keeps the previous lastDocument, and the next request
                            // passes that same document again.
                            if (!documents.g().isEmpty()) 
                            {
                                owner.searchQueryListener.chefActivity.lastDocument = documents.g().get(documents.size() - 1);
                            }
                  
                            // A page shorter than the 8L limit means no more matching recipes.
                            // Keep both numbers in step.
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
