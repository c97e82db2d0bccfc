/*
 * Handles replies for the second and later pages of an Algolia search, which ResultsScrollListener
 * requests. Each hit becomes an Obsatia added to searchActivity.searchedWassafats. searchAdapter
 * is then notified so the grid grows in place, and pageNumber moves to the next page. It shares
 * its paging flags with AlgoliaFirstPageCallback: a short or empty page sets allPagesLoaded.
 * isPageLoading is cleared after any reply that parses and after a null reply, so the scroll
 * listener can send another request.
 */
package com.telvevel.wassafatdz;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.telvevel.wassafatdz.Models.Obsatia;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlgoliaPageCallback implements CompletionHandler
{
    /**
     * Gives access to the activity's shared Algolia search state.
     */
    public final SearchQueryListener queryListener;

    public AlgoliaPageCallback(SearchQueryListener queryListener)
    {
        this.queryListener = queryListener;
    }

    @Override
    public void requestCompleted(JSONObject hits, AlgoliaException e)
    {
        JSONArray resultsarray = new JSONArray();
        if (hits != null)
        {
            try
            {
                // Throws JSONException when the key is missing; control then goes to the catch, so
                // isPageLoading, pageNumber and the adapter are left as they were.
                resultsarray = hits.getJSONArray("hits");
                if (resultsarray.length() != 0)
                {
                    // a page with fewer than 10 hits is the last one
                    if (resultsarray.length() != 10)
                    {
                        // Example: 4 hits on a later page appends 4 items and sets allPagesLoaded,
                        // so no further request is sent.
                        for (int i = 0; i < resultsarray.length(); i++)
                        {

                            // A hit missing any of the keys read below throws JSONException and
                            // ends the loop; earlier items of this page remain in
                            // searchedWassafats.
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
                        queryListener.searchActivity.allPagesLoaded = true;
                    }
                    else
                    {
                        // A full page of 10 leaves allPagesLoaded false, because another page may
                        // exist.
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
                else
                {
                    // An empty page means the previous full page was the last one, so requests
                    // stop.
                    queryListener.searchActivity.allPagesLoaded = true;
                }
                queryListener.searchActivity.isPageLoading = false;
                // Notifying works because the attached adapter already wraps this same
                // searchedWassafats list. Calling setAdapter again, as the first-page callback
                // does, would reset the scroll position.
                queryListener.searchActivity.searchAdapter.notifyDataSetChanged();
                // Example: after the first page pageNumber is 1; this reply for page 1 makes it 2.
                queryListener.searchActivity.pageNumber++;

            }
            catch (JSONException e1)
            {
                e1.printStackTrace();
            }
        }
        else
        {
            // A failed request (no reply) frees paging, so the next scroll to the end asks again.
            queryListener.searchActivity.isPageLoading = false;
        }
    }
}
