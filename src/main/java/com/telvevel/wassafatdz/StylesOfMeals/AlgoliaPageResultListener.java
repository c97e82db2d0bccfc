/*
 * Appends one page of Algolia hits to a search list. It reads the reply's "hits" array, turns each
 * hit into an Obsatia, adds it to searchResults and redraws searchAdapter. All state is reached
 * through searchQueryListener.owner. searchNoMorePages ends paging, searchLoading is cleared so
 * another request may be sent, and pageNumber is advanced so the next request asks for the
 * following page. A reply of exactly ten hits leaves paging open, and any shorter non-empty reply
 * is appended and then ends it.
 */
package com.telvevel.wassafatdz.StylesOfMeals;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.telvevel.wassafatdz.Models.Obsatia;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its only state is the SearchQueryListener, used solely to reach the owner's search fields.
 */
public class AlgoliaPageResultListener implements CompletionHandler {
    final SearchQueryListener searchQueryListener;
    public AlgoliaPageResultListener(SearchQueryListener searchQueryListener) {
        this.searchQueryListener = searchQueryListener;
    }

    @Override
    public void requestCompleted(JSONObject response, AlgoliaException error) {
        // These empty defaults are replaced before any read, so they only give the locals a
        // starting value.
        JSONArray jsonHits = new JSONArray();
        JSONObject jsonHit = new JSONObject();

        if (response != null) {
            try {
                // A missing or non-array "hits" field throws JSONException, which jumps to the
                // catch and skips every statement below, including the flag resets.
                jsonHits = response.getJSONArray("hits");

                // It means that we get all documents from algolia and the bloc to make scroll down or up (in terms of eventListeners) shouldn't be run
                if (jsonHits.length() == 0) {
                    searchQueryListener.owner.searchNoMorePages = true;
                } else {
                    // Ten hits count as a full page, so searchNoMorePages stays as it was. For
                    // example, 10 hits add ten items and keep paging open, while 7 hits add seven
                    // items and then stop it.
                    if (jsonHits.length() == 10) {
                        for (int i = 0; i < jsonHits.length(); i++) {
                            jsonHit = (JSONObject) jsonHits.get(i);

                            // Each of these keys must be present in the hit, or JSONException
                            // stops the loop. Hits already added before that point stay in
                            // searchResults.
                            String name = jsonHit.getString("name");
                            String desc = jsonHit.getString("desc");
                            String makadir = jsonHit.getString("makadir");
                            String chef = jsonHit.getString("chef");
                            String key = jsonHit.getString("key");
                            String ixnoro = jsonHit.getString("ixnoro");
                            String image = jsonHit.getString("image");
                            // The rating comes back as a double and is narrowed to float for the
                            // model.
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

                            // Items are appended, never replaced, so searchResults grows page by
                            // page in reply order.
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

                        // A short page means Algolia has nothing after it, so the scroll listener
                        // stops asking.
                        searchQueryListener.owner.searchNoMorePages = true;
                    }
                }

                // Clearing this flag lets SearchScrollPagingListener.onScrolled send the next
                // request. It is set true just before that request goes out.
                searchQueryListener.owner.searchLoading = false;
                // This redraws the whole list, because items were appended without reporting their
                // positions.
                searchQueryListener.owner.searchAdapter.notifyDataSetChanged();
                searchQueryListener.owner.pageNumber++; // When we launch this handler, it's the page Number of the algolia search engine, otherwise (first search) this value is set to 0
            } catch (JSONException e) { e.printStackTrace(); }
        } else {
            // No reply: the next drag asks for the same page again.
            searchQueryListener.owner.searchLoading = false;
        }
    }
}
