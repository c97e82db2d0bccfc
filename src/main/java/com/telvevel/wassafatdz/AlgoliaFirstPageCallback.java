/*
 * Handles the reply to the first Algolia search of a submitted query. Each hit becomes an Obsatia
 * added to searchActivity.searchedWassafats, and the results grid then replaces ixnoroList on
 * screen. Paging state on SearchActivity (pageNumber, allPagesLoaded, isPageLoading) is shared
 * with ResultsScrollListener and AlgoliaPageCallback. onQueryTextSubmit resets that state and sets
 * isPageLoading before sending the query, and this callback clears it. The index and query text
 * are kept here so ResultsScrollListener can ask for later pages of the same search. A null reply
 * shows a connection message instead of results.
 */
package com.telvevel.wassafatdz;

import android.view.View;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Index;
import com.telvevel.wassafatdz.Models.Obsatia;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 public class AlgoliaFirstPageCallback implements CompletionHandler
{
    /**
     * Gives access to the activity whose shared fields this callback reads and writes.
     */
    public final SearchQueryListener queryListener;
    /**
     * ResultsScrollListener reads index and newText to build each next-page query, so later pages
     * use the same text against the same index.
     */
    public final Index index;
    public final String newText;

    public AlgoliaFirstPageCallback(SearchQueryListener queryListener, Index index, String newText)
    {
        this.queryListener = queryListener;
        this.index = index;
        this.newText = newText;
    }

    @Override
    public void requestCompleted(JSONObject hits, AlgoliaException e)
    {
        // Reset to 0 and raised once the page is handled, so the first follow-up request from
        // ResultsScrollListener asks for page 1.
        queryListener.searchActivity.pageNumber = 0;

        JSONArray resultsarray = new JSONArray();
        if (hits != null)
        {
            try
            {
                // getJSONArray throws JSONException when the reply has no "hits" key, which jumps
                // to the catch and skips every step below.
                resultsarray = hits.getJSONArray("hits");
                if (resultsarray.length() != 0)
                {
                    if (resultsarray.length() != 0)
                    {
                        // a page with fewer than 10 hits is the last one
                        if (resultsarray.length() != 10)
                        {
                            // Example: 7 hits means 7 items are added and allPagesLoaded becomes
                            // true, so the scroll listener never requests page 1.
                            for (int i = 0; i < resultsarray.length(); i++)
                            {
                                // Each hit must carry all ten keys read below. A missing key, or a
                                // ratingresult that is not a number, throws JSONException and
                                // stops the loop partway; items already added stay in the list.
                                JSONObject dat = (JSONObject) resultsarray.get(i);
                                String name = dat.getString("name");
                                String desc = dat.getString("desc");
                                String makadir = dat.getString("makadir");
                                String chef = dat.getString("chef");
                                String key = dat.getString("key");
                                String ixnoro = dat.getString("ixnoro");
                                String src = dat.getString("image");
                                // The double is narrowed to float for setRatingresult.
                                float rating = (float) dat.getDouble("ratingresult");
                                String video = dat.getString("video");
                                String status = dat.getString("status");

                                Obsatia wassfaa = new Obsatia();
                                wassfaa.setName(name);
                                wassfaa.setImage(src);
                                wassfaa.setDesc(desc);
                                wassfaa.setMakadir(makadir);
                                wassfaa.setChef(chef);
                                wassfaa.setKey(key);
                                wassfaa.setIxnoro(ixnoro);
                                wassfaa.setRatingresult(rating);
                                wassfaa.setVideo(video);
                                wassfaa.setStatus(status);
                                // searchedWassafats is the list that searchAdapter was built on in
                                // onQueryTextSubmit, so these items appear once the adapter is
                                // attached below.
                                queryListener.searchActivity.searchedWassafats.add(wassfaa);
                            }
                            queryListener.searchActivity.allPagesLoaded = true;
                        }
                        else
                        {
                            // Exactly 10 hits leaves allPagesLoaded false, as onQueryTextSubmit
                            // set it, because another page may follow.
                            for (int i = 0; i < resultsarray.length(); i++)
                            {
                                JSONObject dat = (JSONObject) resultsarray.get(i);
                                String name = dat.getString("name");
                                String desc = dat.getString("desc");
                                String makadir = dat.getString("makadir");
                                String chef = dat.getString("chef");
                                String key = dat.getString("key");
                                String ixnoro = dat.getString("ixnoro");
                                String src = dat.getString("image");
                                float rating = (float) dat.getDouble("ratingresult");
                                String video = dat.getString("video");
                                String status = dat.getString("status");

                                Obsatia wassfaa = new Obsatia();
                                wassfaa.setName(name);
                                wassfaa.setImage(src);
                                wassfaa.setDesc(desc);
                                wassfaa.setMakadir(makadir);
                                wassfaa.setChef(chef);
                                wassfaa.setKey(key);
                                wassfaa.setIxnoro(ixnoro);
                                wassfaa.setRatingresult(rating);
                                wassfaa.setVideo(video);
                                wassfaa.setStatus(status);
                                queryListener.searchActivity.searchedWassafats.add(wassfaa);
                            }
                        }
                    }
                }
                else
                {
                    // The text shown here was set in SearchQueryListener.onQueryTextSubmit before the query.
                    queryListener.searchActivity.emptyText.setVisibility(View.VISIBLE);
                    // With zero hits there is no further page to request.
                    queryListener.searchActivity.allPagesLoaded = true;
                }
                // The adapter is attached only after the list is filled, so the first layout of
                // searchResultsList already shows this page.
                queryListener.searchActivity.searchResultsList.setAdapter(queryListener.searchActivity.searchAdapter);
                queryListener.searchActivity.searchResultsList.setVisibility(View.VISIBLE);
                queryListener.searchActivity.ixnoroList.setVisibility(View.GONE);
                // The value goes from 0 to 1, the next page to request.
                queryListener.searchActivity.pageNumber++;
                // Clearing this flag lets ResultsScrollListener send the next page request.
                queryListener.searchActivity.isPageLoading = false;


                // The listener holds this callback to reach the activity, the index and the query
                // text.
                ResultsScrollListener resultsScrollListener = new ResultsScrollListener(this);

                // further pages are only requested when the first page was full
                if (queryListener.searchActivity.searchedWassafats.size() == 10)
                    queryListener.searchActivity.searchResultsList.addOnScrollListener(resultsScrollListener);
            }
            catch (JSONException e1)
            {
                e1.printStackTrace();
            }
        }
        else
        {
            // A null reply means the request failed. The default list is hidden, and emptyText
            // shows a connection message in its place.
            queryListener.searchActivity.emptyText.setVisibility(View.VISIBLE);
            queryListener.searchActivity.ixnoroList.setVisibility(View.GONE);
            queryListener.searchActivity.emptyText.setText("تحقق من الإتصال بالإنترنت للحصول على خاصية البحث");
        }
    }
}
