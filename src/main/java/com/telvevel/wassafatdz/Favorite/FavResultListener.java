/*
 * Handles the first page of favourite recipes. A non-empty result stops the shimmer, fills the
 * shared list, creates and attaches the adapter, sets the empty view and marks allLoaded for a
 * short page. It then registers FavScrollListener, so later pages load only after a non-empty
 * first page. An empty result hides the shimmer and shows the empty view, and no scroll listener
 * is registered.
 */
package com.telvevel.wassafatdz.Favorite;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

import app.adapters.IxnoroAdapter;

public class FavResultListener implements OnSuccessListener<QuerySnapshot>
{
    public final FavsLoadCallback loader;
    
    public FavResultListener(FavsLoadCallback l) 
    {
        loader = l;
    }

    @Override
    public void onSuccess(QuerySnapshot documents) 
    {
        // Nothing from the first page's ids exists in Obsatia, so the screen shows the empty
        // state.
        if (!documents.getDocuments().isEmpty()) 
        {
            loader.owner.shimmerView.stopShimmer();
            loader.owner.shimmerView.setVisibility(View.GONE);

            for (QueryDocumentSnapshot doc : documents)
            {

                Obsatia obsatia = doc.toObject(Obsatia.class);

                loader.owner.wassafats.add(obsatia);
            }

            // The adapter is built here rather than in onCreate; until this point the activity's
            // adapter field is unset.
            loader.owner.adapter = new IxnoroAdapter(loader.owner, loader.owner.wassafats);
            loader.owner.recyclerView.setAdapter(loader.owner.adapter);
            loader.owner.loading = false;
            
            if (loader.owner.adapter.getItemCount() == 0) 
            {
                loader.owner.emptyView.setVisibility(View.VISIBLE);
            }
            else 
            {
                loader.owner.emptyView.setVisibility(View.GONE);
            }

            // With fewer than 8 documents the first page is the whole list, e.g. 5 favourites load
            // at once and scrolling fetches no more.
            if (documents.size() < 8) 
            {
                loader.owner.allLoaded = true;
            }

            // Passing this listener gives the scroll listener its path back to the activity
            // through loader.owner.
            FavScrollListener scrollListener = new FavScrollListener(this);
            loader.owner.recyclerView.addOnScrollListener(scrollListener);
        } 
        else
        {
            loader.owner.shimmerView.setVisibility(View.GONE);
            loader.owner.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
