package com.telvevel.wassafatdz;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.telvevel.wassafatdz.Models.Obsatia;

import app.adapters.IxnoroAdapter;

/**
 * Reloads the default Firestore list after the search text is cleared.
 */
public class FirestoreQueryListener implements OnSuccessListener<com.google.firebase.firestore.g_2>
{
    public final SearchQueryListener queryListener;

    public FirestoreQueryListener(SearchQueryListener queryListener)
    {
        this.queryListener = queryListener;
    }

    @Override
    public void onSuccess(com.google.firebase.firestore.g_2 qs)
    {
        // wassafats was replaced with an empty list in SearchQueryListener.onQueryTextChange, so
        // this batch is not appended to old entries.
        for (com.google.firebase.firestore.f_2 ds : qs)
        {
            Obsatia wassfaa = ds.h(Obsatia.class);
            queryListener.searchActivity.wassafats.add(wassfaa);
        }
        queryListener.searchActivity.ixnoroAdapter = new IxnoroAdapter(queryListener.searchActivity, queryListener.searchActivity.wassafats);
        queryListener.searchActivity.ixnoroAdapter.notifyDataSetChanged();
        queryListener.searchActivity.ixnoroList.setAdapter(queryListener.searchActivity.ixnoroAdapter);
        queryListener.searchActivity.loadingBar.setVisibility(View.GONE);
        queryListener.searchActivity.isQuerying = false;
        if (queryListener.searchActivity.ixnoroAdapter.getItemCount() != 0)
        {
            queryListener.searchActivity.lastDocument = qs.g().get(qs.size() - 1);
        }
        // A batch under the requested 8 sets reachedEnd; a full batch leaves it false.
        if (qs.size() < 8)
        {
            queryListener.searchActivity.reachedEnd = true;
        }

        SearchDescendingScrollListener scrollListener = new SearchDescendingScrollListener(this);
        queryListener.searchActivity.ixnoroList.addOnScrollListener(scrollListener);
    }
}
