/*
 * Fills the default list when SearchActivity opens, from the query in onCreate for up to eight
 * "ok" Obsatia documents ordered by key, descending. On a non-empty reply it stops the shimmer
 * placeholder and adds each document to searchActivity.wassafats. It then attaches a new
 * IxnoroAdapter, records lastDocument and reachedEnd for paging, clears isQuerying and hands
 * paging to SearchPaginationScrollListener. An empty reply only shows a toast about the
 * connection. The shimmer keeps running and isQuerying stays true.
 */
package com.telvevel.wassafatdz;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

import app.adapters.IxnoroAdapter;

public class InitialLoadListener implements OnSuccessListener<QuerySnapshot>
{
    public final SearchActivity searchActivity;
    public InitialLoadListener(SearchActivity searchActivity)
    {
        this.searchActivity=searchActivity;
    }
    @Override
    public void onSuccess(QuerySnapshot qs)
    {
        // A collection with no matching documents is handled the same way as a failed connection.
        if(!qs.getDocuments().isEmpty())
        {
            searchActivity.shimmerContainer.stopShimmer();
            searchActivity.shimmerContainer.setVisibility(View.GONE);
            for (QueryDocumentSnapshot ds:qs)
            {
                Obsatia obsatia=ds.toObject(Obsatia.class);
                searchActivity.wassafats.add(obsatia);
            }
            searchActivity.ixnoroAdapter = new IxnoroAdapter(searchActivity, searchActivity.wassafats);
            searchActivity.ixnoroList.setAdapter(searchActivity.ixnoroAdapter);
            searchActivity.loadingBar.setVisibility(View.GONE);

            if(searchActivity.ixnoroAdapter.getItemCount()!=0)
            {
                // The last document is the cursor for the next page. The count check avoids
                // get(-1).
                searchActivity.lastDocument=qs.getDocuments().get(qs.size()-1);
            }
            // Example: 8 documents leaves reachedEnd false, because a further page may exist; 3
            // documents sets it.
            if(qs.size()<8)
            {
                searchActivity.reachedEnd=true;
            }
            searchActivity.isQuerying=false;
            SearchPaginationScrollListener scrollListener = new SearchPaginationScrollListener(this);
            searchActivity.ixnoroList.addOnScrollListener(scrollListener);
        }
        else
        {
            Toast.makeText(searchActivity, "تحقق من الإتصال بالإنترنات", Toast.LENGTH_SHORT).show();
        }
    }

}
