/*
 * Reloads the default list when the search box is cleared and the "algolia" config is false. Each
 * document of the reply, at most eight because of the limit set in onQueryTextChange, becomes an
 * Obsatia added to searchActivity.wassafats. A new IxnoroAdapter is then attached. lastDocument
 * and reachedEnd record where the next page starts and whether one exists.
 * SearchDescendingScrollListener then takes over paging.
 */
package com.telvevel.wassafatdz;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

import app.adapters.IxnoroAdapter;

public class FirestoreQueryListener implements OnSuccessListener<QuerySnapshot>
{
    public final SearchQueryListener queryListener;

    public FirestoreQueryListener(SearchQueryListener queryListener)
    {
        this.queryListener = queryListener;
    }

    @Override
    public void onSuccess(QuerySnapshot qs)
    {
        // wassafats was replaced with an empty list in SearchQueryListener.onQueryTextChange, so
        // this batch is not appended to old entries.
        for (QueryDocumentSnapshot ds : qs)
        {
            Obsatia wassfaa = ds.toObject(Obsatia.class);
            queryListener.searchActivity.wassafats.add(wassfaa);
        }
        // A new adapter is built over the refilled list and replaces whatever ixnoroList showed
        // before, including search results.
        queryListener.searchActivity.ixnoroAdapter = new IxnoroAdapter(queryListener.searchActivity, queryListener.searchActivity.wassafats);
        queryListener.searchActivity.ixnoroAdapter.notifyDataSetChanged();
        queryListener.searchActivity.ixnoroList.setAdapter(queryListener.searchActivity.ixnoroAdapter);
        queryListener.searchActivity.loadingBar.setVisibility(View.GONE);
        queryListener.searchActivity.isQuerying = false;
        if (queryListener.searchActivity.ixnoroAdapter.getItemCount() != 0)
        {
            // The last document of this page is the cursor for the next page. The check avoids
            // get(-1) on an empty reply.
            queryListener.searchActivity.lastDocument = qs.getDocuments().get(qs.size() - 1);
        }
        // Fewer documents than the limit of 8 means this is the last page. Example: 5 documents
        // sets reachedEnd.
        if (qs.size() < 8)
        {
            queryListener.searchActivity.reachedEnd = true;
        }

        SearchDescendingScrollListener scrollListener = new SearchDescendingScrollListener(this);
        queryListener.searchActivity.ixnoroList.addOnScrollListener(scrollListener);
    }
}
