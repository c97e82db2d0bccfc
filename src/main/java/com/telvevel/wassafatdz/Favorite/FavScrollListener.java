package com.telvevel.wassafatdz.Favorite;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

public class FavScrollListener extends RecyclerView.OnScrollListener
{
    public final FavResultListener owner;
    
    public FavScrollListener(FavResultListener o) 
    {
        super();
        
        owner = o;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {        
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) 
        {
            owner.loader.owner.userScrolled = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {        
        int firstItem = owner.loader.owner.layoutManager.findFirstVisibleItemPosition();
        int visibleItem = owner.loader.owner.layoutManager.getChildCount();
        int itemCount = owner.loader.owner.layoutManager.getItemCount();

        if (owner.loader.owner.userScrolled) 
        {
            if ((firstItem + visibleItem) == itemCount) 
            {
                if (!owner.loader.owner.allLoaded) 
                {
                    if (!owner.loader.owner.loading) 
                    {        
                        // Both flags change before the query is sent: clearing userScrolled
                        // demands a new drag, and setting loading blocks repeats until the result
                        // arrives.
                        owner.loader.owner.userScrolled = false;

                        owner.loader.owner.loading = true;

                        // The window moves by one page of 8: page 2 covers favIds[8, 16).
                        owner.loader.owner.pageNumber++;
                        owner.loader.owner.pageStart += 8;
                        owner.loader.owner.pageEnd += 8;

                        // Clamps the last page, e.g. 13 ids on page 2: 13 < 16, so pageIds =
                        // favIds[8, 13) with 5 ids; with 20 ids it is favIds[8, 16).
                        if (owner.loader.owner.favIds.size() < (owner.loader.owner.pageNumber * 8)) 
                        {
                            owner.loader.owner.pageIds = owner.loader.owner.favIds.subList(owner.loader.owner.pageStart, owner.loader.owner.favIds.size());
                        } 
                        else 
                        {
                            owner.loader.owner.pageIds = owner.loader.owner.favIds.subList(owner.loader.owner.pageStart, owner.loader.owner.pageEnd);
                        }

                    // An empty window means every id has been shown, so allLoaded is set without a
                    // query.
                    if (!owner.loader.owner.pageIds.isEmpty()) 
                    {
                        // Results come back ordered by document id descending, not in the order of
                        // pageIds.
                        owner.loader.owner.firestore.collection("Obsatia")
                        .whereIn("key", owner.loader.owner.pageIds)
                        .orderBy(FieldPath.documentId(), Query.Direction.DESCENDING)
                        .get()
                        .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() 
                        {
                            @Override
                            public void onSuccess(QuerySnapshot documents) 
                            {
                                for (QueryDocumentSnapshot doc : documents)
                                {
                                    Obsatia obsatia = doc.toObject(Obsatia.class);
                                    owner.loader.owner.wassafats.add(obsatia);
                                }

                                owner.loader.owner.adapter.notifyDataSetChanged();
                                // Cleared only when the query succeeds, so the next page can be
                                // requested.
                                owner.loader.owner.loading = false;
                                if (owner.loader.owner.adapter.getItemCount() != 0 && documents.size() != 0)
                                {
                                    // last document of this page; it is not kept
                                    DocumentSnapshot lastDocument = documents.getDocuments().get(documents.size() - 1);
                                }

                                // A short page ends the list, e.g. 5 documents for 5 ids.
                                if (documents.size() < 8) 
                                {
                                    owner.loader.owner.allLoaded = true;
                                }

                                // Each loaded page records a "load_more" analytics event with no
                                // parameters.
                                FirebaseAnalytics fba = FirebaseAnalytics.getInstance(owner.loader.owner);
                                fba.logEvent("load_more", null);

                            }
                        });
                    } 
                    else 
                    {
                        // Reached when the clamped window is empty; no request was sent for it.
                        owner.loader.owner.allLoaded = true;
                    }
                    }
                }
            }
        }
    }
}
