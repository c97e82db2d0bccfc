/*
 * Handles the first page of an Algolia search sent from onQueryTextSubmit on the activity path. It
 * resets activity.page, copies each hit into an Obsatia in searchResults, and swaps the main grid
 * for the search grid with searchAdapter attached. It then advances page to 1. When that first
 * page is full, it adds a SearchScrollListener, which reuses this object's index and query to
 * fetch later pages through loadMoreCallback. A null response hides the main grid and shows
 * emptyText with a connection message instead.
 */
package com.telvevel.wassafatdz.StylesOfMeals;

import android.view.View;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Index;
import com.telvevel.wassafatdz.Models.Obsatia;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlgoliaSearchCallback implements CompletionHandler {
    /**
     * index and query are kept so SearchScrollListener can repeat the same search with a page
     * number.
     */
    final SearchQueryListener listener;
    final Index index;
    final String query;

public AlgoliaSearchCallback (SearchQueryListener listener, Index index, String query) {
        this.listener = listener;
        this.index = index;
        this.query=query;
        }
@Override
public void requestCompleted (JSONObject content, AlgoliaException error){
        // Reset here as well as in onQueryTextSubmit, so the page++ below always leaves 1 after
        // the first page.
        listener.activity.page=0;
        if (content != null) {

        JSONArray hits = new JSONArray();
        JSONObject search_item = new JSONObject();
        try {
        hits = content.getJSONArray("hits");
        // With no hits, emptyText shows the text set in onQueryTextSubmit.
        if (hits.length() == 0) {
        listener.activity.emptyText.setVisibility(View.VISIBLE);
        listener.activity.searchExhausted=true;
        } else {
        if (hits.length() != 0) {
        // Same split as in AlgoliaLoadMoreCallback: 10 hits leave the search open, and fewer hits
        // mark it exhausted after they are added.
        if (hits.length() == AllStylesActivity.ALGOLIA_PAGE_SIZE) {
        for (int i = 0; i < hits.length(); i++) {
        // Each hit must carry every field read below; a missing field throws JSONException and
        // ends the loop early.
        search_item = (JSONObject) hits.get(i);
        String itemname = search_item.getString("name");
        String itemdesc = search_item.getString("desc");
        String itemMakadir = search_item.getString("makadir");
        String itemchef = search_item.getString("chef");
        String itemkey = search_item.getString("key");
        String itemwassfa = search_item.getString("ixnoro");
        String itemimge = search_item.getString("image");
        float itemrating = (float) search_item.getDouble("ratingresult");
        String itemvideo = search_item.getString("video");
        String itemstatus = search_item.getString("status");
        Obsatia newwassafat = new Obsatia();
        newwassafat.setName(itemname);
        newwassafat.setImage(itemimge);
        newwassafat.setDesc(itemdesc);
        newwassafat.setMakadir(itemMakadir);
        newwassafat.setChef(itemchef);
        newwassafat.setKey(itemkey);
        newwassafat.setIxnoro(itemwassfa);
        newwassafat.setRatingresult(itemrating);
        newwassafat.setVideo(itemvideo);
        newwassafat.setStatus(itemstatus);
        listener.activity.searchResults.add(newwassafat);
        }
        } else {
        for (int i = 0; i < hits.length(); i++) {
        search_item = (JSONObject) hits.get(i);
        String itemname = search_item.getString("name");
        String itemdesc = search_item.getString("desc");
        String itemMakadir = search_item.getString("makadir");
        String itemchef = search_item.getString("chef");
        String itemkey = search_item.getString("key");
        String itemwassfa = search_item.getString("ixnoro");
        String itemimge = search_item.getString("image");
        float itemrating = (float) search_item.getDouble("ratingresult");
        String itemvideo = search_item.getString("video");
        String itemstatus = search_item.getString("status");
        Obsatia newwassafat = new Obsatia();
        newwassafat.setName(itemname);
        newwassafat.setImage(itemimge);
        newwassafat.setDesc(itemdesc);
        newwassafat.setMakadir(itemMakadir);
        newwassafat.setChef(itemchef);
        newwassafat.setKey(itemkey);
        newwassafat.setIxnoro(itemwassfa);
        newwassafat.setRatingresult(itemrating);
        newwassafat.setVideo(itemvideo);
        newwassafat.setStatus(itemstatus);
        listener.activity.searchResults.add(newwassafat);
        }
        listener.activity.searchExhausted = true;
        }
        }
        }
        //update recycler view
        listener.activity.searchedIxnoroList.setAdapter(listener.activity.searchAdapter);
        // Runs even with no hits, so the empty search grid and emptyText show in place of the main
        // grid.
        listener.activity.searchedIxnoroList.setVisibility(View.VISIBLE);
        listener.activity.ixnoroList.setVisibility(View.GONE);

        // Page 0 was requested, so page becomes 1, the number SearchScrollListener sends next.
        listener.activity.page++;
        // onQueryTextSubmit set this to true to block paging until this first page arrived.
        listener.activity.loadingMore=false;
        SearchScrollListener scrollListener = new SearchScrollListener( this);
        // 10 is the value of ALGOLIA_PAGE_SIZE, and searchResults is a fresh list for each search.
        // With fewer results there is nothing more to page, so no scroll listener is added.
        if (listener.activity.searchResults.size() == 10) {

        listener.activity.searchedIxnoroList.addOnScrollListener(scrollListener);
        }
        } catch (JSONException e) {
        e.printStackTrace();
        }
        } else {
        // The error argument is not read; every null content is reported as a connection problem.
        listener.activity.ixnoroList.setVisibility(View.GONE);
        listener.activity.emptyText.setText("تحقق من الإتصال بالإنترنت للحصول على خاصية البحث");
        listener.activity.emptyText.setVisibility(View.VISIBLE);
        }
        }
        }
