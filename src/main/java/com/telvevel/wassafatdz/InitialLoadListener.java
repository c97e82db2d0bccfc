package com.telvevel.wassafatdz;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.telvevel.wassafatdz.Models.Obsatia;

import app.adapters.IxnoroAdapter;

/**
 * Handles the first Firestore batch requested in SearchActivity.onCreate.
 */
public class InitialLoadListener implements OnSuccessListener<com.google.firebase.firestore.g_2>
{
    public final SearchActivity searchActivity;
    public InitialLoadListener(SearchActivity searchActivity)
    {
        this.searchActivity=searchActivity;
    }
    @Override
    public void onSuccess(com.google.firebase.firestore.g_2 qs)
    {
        // An empty batch is taken as a connection problem: the shimmer keeps running and no scroll
        // listener is added.
        if(!qs.g().isEmpty())
        {
            searchActivity.shimmerContainer.stopShimmer();
            searchActivity.shimmerContainer.setVisibility(View.GONE);
            for (com.google.firebase.firestore.f_2 ds:qs)
            {
                Obsatia obsatia=ds.h(Obsatia.class);
                searchActivity.wassafats.add(obsatia);
            }
            searchActivity.ixnoroAdapter = new IxnoroAdapter(searchActivity, searchActivity.wassafats);
            searchActivity.ixnoroList.setAdapter(searchActivity.ixnoroAdapter);
            searchActivity.loadingBar.setVisibility(View.GONE);

            if(searchActivity.ixnoroAdapter.getItemCount()!=0)
            {
                searchActivity.lastDocument=qs.g().get(qs.size()-1);
            }
            // Fewer than the 8 requested means there are no more documents. For example, 5 results
            // set reachedEnd, while exactly 8 leave it false.
            if(qs.size()<8)
            {
                searchActivity.reachedEnd=true;
            }
            searchActivity.isQuerying=false;
            // The scroll listener is attached only after the first batch and the flags are in
            // place.
            SearchPaginationScrollListener scrollListener = new SearchPaginationScrollListener(this);
            searchActivity.ixnoroList.addOnScrollListener(scrollListener);
        }
        else
        {
            Toast.makeText(searchActivity, "تحقق من الإتصال بالإنترنات", Toast.LENGTH_SHORT).show();
        }
    }

}
