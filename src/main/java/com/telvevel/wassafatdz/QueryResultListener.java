package com.telvevel.wassafatdz;

import com.google.android.gms.tasks.OnSuccessListener;
import com.telvevel.wassafatdz.Models.Obsatia;

import java.util.ArrayList;

/**
 * Fills the Firestore name search results into the list created in SearchQueryListener.onQueryTextSubmit.
 */
public class QueryResultListener implements OnSuccessListener<com.google.firebase.firestore.g_2>
{
    public final SearchQueryListener searchQueryListener, parent;
    public final ArrayList ixnoro, results;
    public final String newText, query;
    public QueryResultListener(SearchQueryListener searchQueryListener, ArrayList ixnoro, String newText)
    {
        this.searchQueryListener=this.parent=searchQueryListener;
        this.ixnoro=this.results=ixnoro;
        this.newText=this.query=newText;
    }



    @Override
    public void onSuccess(com.google.firebase.firestore.g_2 qs)

    {
        for (com.google.firebase.firestore.f_2 ds:qs)
        {
            Obsatia obsatia=ds.h(Obsatia.class);
            ixnoro.add(obsatia);
        }

        searchQueryListener.searchActivity.ixnoroAdapter.notifyDataSetChanged();
        searchQueryListener.searchActivity.ixnoroList.setAdapter(searchQueryListener.searchActivity.ixnoroAdapter);
        // lastDocument is replaced only when the adapter's getItemCount() is nonzero; otherwise the
        // previous value stays.
        if(searchQueryListener.searchActivity.ixnoroAdapter.getItemCount()!=0)
        {
            searchQueryListener.searchActivity.lastDocument=qs.g().get(qs.size()-1);
        }
        // Same limit of 8 as the request: a shorter batch sets reachedEnd.
        if(qs.size()<8)
        {
            searchQueryListener.searchActivity.reachedEnd=true;
        }

        SearchHeadScrollListener scrollListener = new SearchHeadScrollListener(this);
        searchQueryListener.searchActivity.ixnoroList.addOnScrollListener(scrollListener);
        }
}
