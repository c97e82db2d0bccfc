/*
 * Handles the reply to the first Algolia request for a search query. It fills searchResults, shows
 * searchedIxnoroList in place of ixnoroList and, after a full page of ten, attaches a
 * SearchScrollPagingListener that repeats the same query for later pages through the index and
 * query kept here. pageNumber is reset to 0 and then raised to 1 after a parsed reply, so the
 * first paged request asks for page 1. searchLoading and searchNoMorePages are the shared flags
 * that gate that paging. On a null reply, only a message is shown.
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

/**
 * Handles the first page of an Algolia search and swaps the visible list from ixnoroList to
 * searchedIxnoroList.
 */
public class AlgoliaSearchResultListener implements CompletionHandler {
    /**
     * The index and query are kept so that SearchScrollPagingListener can send the same search,
     * with a different page, through this object.
     */
    final Index index;
    final String query;
    final SearchQueryListener searchQueryListener;
    public AlgoliaSearchResultListener(SearchQueryListener searchQueryListener, Index index, String query) {
        this.searchQueryListener = searchQueryListener;
        this.index = index;
        this.query = query;
    }

    @Override
    public void requestCompleted(JSONObject response, AlgoliaException error) {
        // This reset happens before the reply is checked, so pageNumber is 0 even on a null reply.
        searchQueryListener.owner.pageNumber = 0;

        JSONArray jsonHits = new JSONArray();
        JSONObject jsonHit = new JSONObject();

        if (response != null) {
            try {
                jsonHits = response.getJSONArray("hits");

                // It means that we get all documents from algolia and the bloc to make scroll down or up (in terms of eventListeners) shouldn't be run
                if (jsonHits.length() == 0) {
                    // The text shown here was set in onStyleQueryTextSubmit just before the request.
                    searchQueryListener.owner.emptyText.setVisibility(View.VISIBLE);
                    // With no hits, paging is closed at once, so no scroll listener will send a
                    // request.
                    searchQueryListener.owner.searchNoMorePages = true;
                } else {
                    if (jsonHits.length() != 0) {
                        // Ten hits form a full page and leave searchNoMorePages untouched. For
                        // example, 10 hits keep paging possible, while 3 hits add three items and
                        // close it.
                        if (jsonHits.length() == 10) {
                            for (int i = 0; i < jsonHits.length(); i++) {
                                jsonHit = (JSONObject) jsonHits.get(i);

                                String name = jsonHit.getString("name");
                                String desc = jsonHit.getString("desc");
                                String makadir = jsonHit.getString("makadir");
                                String chef = jsonHit.getString("chef");
                                String key = jsonHit.getString("key");
                                String ixnoro = jsonHit.getString("ixnoro");
                                String image = jsonHit.getString("image");
                                float ratingresult = (float) jsonHit.getDouble("ratingresult");
                                String video = jsonHit.getString("video");
                                String status = jsonHit.getString("status");

                                Obsatia obsatia = new Obsatia();
                                obsatia.setName(name);
                                obsatia.setImage(image);
                                obsatia.setDesc(desc);
                                obsatia.setMakadir(makadir);
                                obsatia.setChef(chef);
                                obsatia.setKey(key);
                                obsatia.setIxnoro(ixnoro);
                                obsatia.setRatingresult(ratingresult);
                                obsatia.setVideo(video);
                                obsatia.setStatus(status);

                                // searchResults is appended to, not cleared here, so anything
                                // already in it stays ahead of these hits.
                                searchQueryListener.owner.searchResults.add(obsatia);
                            }
                        } else {
                            for (int i = 0; i < jsonHits.length(); i++) {
                                jsonHit = (JSONObject) jsonHits.get(i);

                                String name = jsonHit.getString("name");
                                String desc = jsonHit.getString("desc");
                                String makadir = jsonHit.getString("makadir");
                                String chef = jsonHit.getString("chef");
                                String key = jsonHit.getString("key");
                                String ixnoro = jsonHit.getString("ixnoro");
                                String image = jsonHit.getString("image");
                                float ratingresult = (float) jsonHit.getDouble("ratingresult");
                                String video = jsonHit.getString("video");
                                String status = jsonHit.getString("status");

                                Obsatia obsatia = new Obsatia();
                                obsatia.setName(name);
                                obsatia.setImage(image);
                                obsatia.setDesc(desc);
                                obsatia.setMakadir(makadir);
                                obsatia.setChef(chef);
                                obsatia.setKey(key);
                                obsatia.setIxnoro(ixnoro);
                                obsatia.setRatingresult(ratingresult);
                                obsatia.setVideo(video);
                                obsatia.setStatus(status);

                                searchQueryListener.owner.searchResults.add(obsatia);
                            }

                            // A short first page holds every match, so later pages are never
                            // requested.
                            searchQueryListener.owner.searchNoMorePages = true;
                        }
                    }
                }

                // searchAdapter is attached and the list is shown even when there are no hits. In
                // that case emptyText appears as well.
                searchQueryListener.owner.searchedIxnoroList.setAdapter(searchQueryListener.owner.searchAdapter);
                searchQueryListener.owner.searchedIxnoroList.setVisibility(View.VISIBLE);
                // Hiding the main list keeps only one of the two grids on screen.
                searchQueryListener.owner.ixnoroList.setVisibility(View.GONE);

                // After a first reply, this sets pageNumber to 1, the page the first scroll
                // request asks for.
                searchQueryListener.owner.pageNumber++;
                // searchLoading is cleared only after pageNumber has moved on, so a scroll request
                // can never reuse page 0.
                searchQueryListener.owner.searchLoading = false;

                // The pager gets this object so that it can reach index, query and the owner's
                // fields.
                SearchScrollPagingListener algoliaListener = new SearchScrollPagingListener(this);
                // This checks the size of the whole searchResults list, not of this reply. For
                // example, 10 results attach the pager, while 4 results do not, and in that case
                // searchNoMorePages is already true.
                if (searchQueryListener.owner.searchResults.size() == 10)
                    searchQueryListener.owner.searchedIxnoroList.addOnScrollListener(algoliaListener);
            } catch (JSONException e) { e.printStackTrace(); }
        } else {
            // Without a reply, the main list is hidden and the fixed message below takes its
            // place.
            searchQueryListener.owner.ixnoroList.setVisibility(View.GONE);
            // This text replaces whatever emptyText held before.
            searchQueryListener.owner.emptyText.setText("تحقق من الإتصال بالإنترنت للحصول على خاصية البحث");
            searchQueryListener.owner.emptyText.setVisibility(View.VISIBLE);
        }
    }
}
