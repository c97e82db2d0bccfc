package com.telvevel.wassafatdz;

import com.telvevel.wassafatdz.Models.Obsatia;

import java.util.ArrayList;

/**
 * Fills the Firestore name search results into the list created in SearchQueryListener.b.
 */
public class QueryResultListener implements h7.e_2
{
    public final SearchQueryListener searchQueryListener;
    public final ArrayList ixnoro;
    public final String newText;
    public QueryResultListener(SearchQueryListener searchQueryListener, ArrayList ixnoro, String newText)
    {
        this.searchQueryListener=searchQueryListener;
        this.ixnoro=ixnoro;
        this.newText=newText;
    }



    @Override
    public void d(Object o)

    {
        com.google.firebase.firestore.g_2 qs=(com.google.firebase.firestore.g_2) o;
        for (com.google.firebase.firestore.f_2 ds:qs)
        {
            Obsatia obsatia=ds.h(Obsatia.class);
            ixnoro.add(obsatia);
        }

        searchQueryListener.searchActivity.ixnoroAdapter.p.b();
        searchQueryListener.searchActivity.ixnoroList.setAdapter(searchQueryListener.searchActivity.ixnoroAdapter);
        // lastDocument is replaced only when the adapter's c() is nonzero; otherwise the previous
        // value stays.
        if(searchQueryListener.searchActivity.ixnoroAdapter.c()!=0)
        {
            searchQueryListener.searchActivity.lastDocument=qs.g().get(qs.size()-1);
        }
        // Same limit of 8 as the request: a shorter batch sets reachedEnd.
        if(qs.size()<8)
        {
            searchQueryListener.searchActivity.reachedEnd=true;
        }

        SearchHeadScrollListener scrollListener = new SearchHeadScrollListener(this);
        searchQueryListener.searchActivity.ixnoroList.h(scrollListener);
        }
}
