package com.telvevel.wassafatdz.Chefs;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.f_2;
import com.google.firebase.firestore.g_2;
import com.telvevel.wassafatdz.Models.Obsatia;

import h7.e_2;

import java.util.ArrayList;

/**
 * Loads further pages of one chef's recipes ordered by key, newest key first, eight at a time, as
 * the user scrolls down the grid.
 */
public class ChefKeyScrollListener extends RecyclerView.q_2
{
    public final ResetListListener owner;

    public ChefKeyScrollListener(ResetListListener o) 
    {
        super();
        owner = o;
    }
    
    @Override
    public void a(RecyclerView recyclerView, int newState) 
    {
        // 1: the user is dragging the list
        if (newState == 1) 
        {
            // Arms one load. It is cleared when a request starts, so each drag can trigger at most
            // one more page.
            owner.outer.activity.initialLoading = true;
        }
    }
    
    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) 
    {
        int firstItem = owner.outer.activity.gridManager.d1();
        int visibleItem = owner.outer.activity.gridManager.z();
        int itemCount = owner.outer.activity.gridManager.K();

        if (owner.outer.activity.initialLoading) 
        {
            // This holds only when the last item is on screen, for example a first item of 10 plus
            // 6 visible with 16 items.
            if ((firstItem + visibleItem) == itemCount) 
            {
                if (!owner.outer.activity.reachedEnd) 
                {
                    // Cleared before the request so that further scroll callbacks at the bottom
                    // start no second request.
                    owner.outer.activity.initialLoading = false;
                    owner.outer.activity.firestore.a("Obsatia") 
                    .l("status", "ok")
                    .l("chef", owner.outer.activity.chefName) 
                    .d("key", com.google.firebase.firestore.e_2.a_2.DESCENDING) 
                    .g(owner.outer.activity.lastDocument) 
                    .c(8L) 
                    .a()
                    .h(new e_2() 
                    {
                        @Override
                        public void d(Object o) 
                        {
                            g_2 documents = (g_2) o;

                            for (f_2 doc : documents)
                            {
                                Obsatia obsatia = doc.h(Obsatia.class);
                                owner.outer.activity.obsatiaItems.add(obsatia);
                            }

                            owner.outer.activity.obsatiaAdapter.p.b();

                            // An empty page keeps the previous lastDocument, which the next
                            // request passes again.
                            if (!((ArrayList) documents.g()).isEmpty()) 
                            {
                                owner.outer.activity.lastDocument = documents.g().get(documents.size() - 1);
                            }

                            // A page shorter than the 8L limit marks the end. Keep both numbers in
                            // step.
                            if (documents.size() < 8) 
                            {
                                owner.outer.activity.reachedEnd = true;
                            }
                        }
                    });
                }
            }
        }
    }
}
