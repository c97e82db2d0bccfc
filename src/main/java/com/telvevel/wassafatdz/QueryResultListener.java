/*
 * Each document of the Firestore name-prefix search is added to results, the same list the current
 * ixnoroAdapter was built on, so notifying that adapter shows them. It then records lastDocument
 * and reachedEnd for the next page. Finally it registers SearchQueryScrollListener, which receives
 * this listener along with its results and query.
 */
package com.telvevel.wassafatdz;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

import java.util.ArrayList;

/**
 * Fills the Firestore name search results into the list created in SearchQueryListener.onQueryTextSubmit.
 */
public class QueryResultListener implements OnSuccessListener<QuerySnapshot>
{
    public final SearchQueryListener queryListener;
    /**
     * This must be the list passed to searchActivity.ixnoroAdapter in onQueryTextSubmit; adding to
     * any other list would leave the shown adapter unchanged.
     */
    public final ArrayList<Obsatia> results;
    /**
     * The submitted text, stored on the listener that SearchQueryScrollListener receives.
     */
    public final String query;
    public QueryResultListener(SearchQueryListener queryListener, ArrayList<Obsatia> results, String query)
    {
        this.queryListener=queryListener;
        this.results=results;
        this.query=query;
    }



    @Override
    public void onSuccess(QuerySnapshot qs)

    {
        for (QueryDocumentSnapshot ds:qs)
        {
            Obsatia obsatia=ds.toObject(Obsatia.class);
            results.add(obsatia);
        }

        queryListener.searchActivity.ixnoroAdapter.notifyDataSetChanged();
        // Attaching ixnoroAdapter makes ixnoroList switch from its previous adapter to the search
        // results.
        queryListener.searchActivity.ixnoroList.setAdapter(queryListener.searchActivity.ixnoroAdapter);
        // lastDocument is replaced only when the adapter's getItemCount() is nonzero; otherwise the
        // previous value stays.
        if(queryListener.searchActivity.ixnoroAdapter.getItemCount()!=0)
        {
            queryListener.searchActivity.lastDocument=qs.getDocuments().get(qs.size()-1);
        }
        // Fewer than the limit of 8 ends paging. Example: 3 matches sets reachedEnd.
        if(qs.size()<8)
        {
            queryListener.searchActivity.reachedEnd=true;
        }

        SearchQueryScrollListener scrollListener = new SearchQueryScrollListener(this);
        queryListener.searchActivity.ixnoroList.addOnScrollListener(scrollListener);
        }
}
