/*
 * Reacts to the search box. On submit, the remote config boolean "algolia", read afresh each call,
 * picks one of two backends. One is a Firestore name-prefix query answered by QueryResultListener.
 * The other is an Algolia search answered by AlgoliaFirstPageCallback, with later pages handled by
 * AlgoliaPageCallback. Clearing the text returns to the default list: it is reloaded from
 * Firestore, or under Algolia ixnoroList is simply shown again. Before each request the matching
 * SearchActivity fields are reset, because the callbacks add to and read that shared state.
 */
package com.telvevel.wassafatdz;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.Index;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.Query;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telvevel.wassafatdz.Models.Obsatia;

import java.util.ArrayList;
import java.util.Random;

import app.adapters.IxnoroAdapter;

public class SearchQueryListener implements SearchView.OnQueryTextListener
{
    public final SearchActivity searchActivity;
    public SearchQueryListener(SearchActivity searchActivity)
    {
        this.searchActivity=searchActivity;
    }
    @Override
    public boolean onQueryTextChange(String query)
    {
        // only a cleared query restores the default list
        if(!query.isEmpty() && !query.equals(""))
            return false;

        // Read on each call, so a config change takes effect on the next cleared query.
        boolean algolia=FirebaseRemoteConfig.getInstance().getBoolean("algolia");

        // Hides any no-results or connection message left by the previous search.
        searchActivity.emptyText.setVisibility(View.GONE);
        if(!algolia)
        {
            searchActivity.reachedEnd=false;
            // Gives the reload an empty list. isQuerying stays true until FirestoreQueryListener
            // clears it.
            searchActivity.wassafats=new ArrayList<>();
            searchActivity.isQuerying=true;
            searchActivity.firestore.collection("Obsatia").whereEqualTo("status","ok").orderBy("key", Query.Direction.DESCENDING).limit(8).get().addOnSuccessListener(new FirestoreQueryListener(this));
        }
        else
        {
            // No request is needed, because Algolia searches never change ixnoroList's adapter;
            // showing it and hiding the results restores the default list.
            searchActivity.searchResultsList.setVisibility(View.GONE);
            searchActivity.ixnoroList.setVisibility(View.VISIBLE);
        }

        // Returning false keeps the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(final String newText)
    {
        boolean algolia=FirebaseRemoteConfig.getInstance().getBoolean("algolia");
        if(!algolia)
        {
            searchActivity.reachedEnd=false;
            // ixnoro is the list this adapter shows; QueryResultListener fills it when the results
            // arrive.
            final ArrayList<Obsatia> ixnoro=new ArrayList<>();
            // Replaces the default adapter, but ixnoroList keeps showing its old adapter until
            // QueryResultListener attaches this one.
            searchActivity.ixnoroAdapter = new IxnoroAdapter(searchActivity, ixnoro);

            searchActivity.firestore.collection("Obsatia").whereEqualTo("status","ok").whereGreaterThanOrEqualTo("name", newText).whereLessThanOrEqualTo("name", newText + "\uf8ff").orderBy("name", Query.Direction.ASCENDING).limit(8).get().addOnSuccessListener(new QueryResultListener(this,ixnoro,newText));
        }
        else
        {
             FirebaseRemoteConfig remoteConfig= FirebaseRemoteConfig.getInstance();
             // Stays hidden unless the first-page callback gets zero hits; it then shows with the
             // text set next.
             searchActivity.emptyText.setVisibility(View.GONE);
             searchActivity.emptyText.setText("لا يوجد");
             searchActivity.allPagesLoaded=false;
             // A new list and adapter for each search keep earlier results out;
             // AlgoliaFirstPageCallback attaches the adapter.
             searchActivity.searchedWassafats=new ArrayList<>();
             searchActivity.searchAdapter=new IxnoroAdapter(searchActivity,searchActivity.searchedWassafats);
            // Moves the results grid back to the top for the new results.
            searchActivity.searchLayoutManager.scrollToPositionWithOffset(0,0);
            searchActivity.pageNumber=0;
            // Blocks ResultsScrollListener from requesting pages until the first page has been
            // handled.
            searchActivity.isPageLoading=true;
            int accountscount=(int) remoteConfig.getLong("numberOfAccounts");
            Random rand=new Random();
            // Picks one of numberOfAccounts entries at random. Example: a count of 3 gives 0 to 2,
            // so one of "algoliatools0" to "algoliatools2" is read. nextInt throws
            // IllegalArgumentException if the count is 0 or less.
            int randNum=rand.nextInt(accountscount);
             String level= remoteConfig.getString("algoliatools"+randNum);
             Bundle params=new Bundle();
             params.putString("level",level);
             params.putInt("item_id",randNum);
             // Records which config entry served this search.
             FirebaseAnalytics.getInstance(searchActivity).logEvent("SearchAccountUsed",params);
             // the config value holds the app id and the API key separated by an apostrophe
             String appId=level.split("'")[0];
             // Throws ArrayIndexOutOfBoundsException if the value contains no apostrophe.
             String apiKey=level.split("'")[1];
             Client ac=new Client(appId,apiKey);
             Index index=ac.initIndex("Obsatia");
            // Both callbacks are set before the request, so pageCallback exists when
            // ResultsScrollListener first needs it.
            searchActivity.pageCallback=new AlgoliaPageCallback(this);
            searchActivity.searchCallback=new AlgoliaFirstPageCallback(this,index,newText);
            // No page is set on this query, so the first page is returned;
            // AlgoliaFirstPageCallback relies on that when it resets pageNumber to 0.
            index.searchAsync(new com.algolia.search.saas.Query(newText), null, searchActivity.searchCallback);
        }

        // Logged on every search, on either backend.
        FirebaseAnalytics.getInstance(searchActivity).logEvent("search_for_ixnoro",null);

        return false;
    }
}
