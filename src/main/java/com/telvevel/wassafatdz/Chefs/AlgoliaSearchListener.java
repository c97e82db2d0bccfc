/*
 * Handles the first page of an Algolia search within one chef's recipes. It turns each hit into an
 * Obsatia, appends it to the activity's searchResults, and then swaps the main grid for the
 * results grid. SearchQueryListener builds it on each submission, together with a fresh
 * searchResults list and a searchAdapter over that list. It keeps the index and the query text so
 * that ScrollPagingListener, which is attached here once a full page arrives, can ask the same
 * index for later pages; LoadMorePagesListener handles those responses. A null response is shown
 * as a connection message in emptyText.
 */
package com.telvevel.wassafatdz.Chefs;

import android.view.View;

import androidx.annotation.Nullable;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Index;
import com.telvevel.wassafatdz.Models.Obsatia;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlgoliaSearchListener implements CompletionHandler {
     /**
      * Gives access to the ChefActivity whose lists, adapter, paging fields and views this handler
      * reads and writes.
      */
     public  final SearchQueryListener searchQueryListener;
     /**
      * The index and query text are read by ScrollPagingListener to request later pages of this
      * same search.
      */
     public final Index index;
     public final String query;

     public AlgoliaSearchListener(SearchQueryListener searchQueryListener, Index index, String query) {
          this.searchQueryListener = searchQueryListener;
          this.index = index;
          this.query = query;
     }

     @Override
     public void requestCompleted(@Nullable JSONObject jsonObject, @Nullable AlgoliaException e) {
          // Starts the page count over. It is raised to 1 below once this page is shown, so the
          // first scroll request asks for page 1.
          searchQueryListener.chefActivity.searchPage = 0;
          JSONArray results = new JSONArray();
          JSONObject result = new JSONObject();
          if (jsonObject != null) {
               try {

                    results = jsonObject.getJSONArray("hits");
                    // Non-empty hits are read in one of two ways, chosen by count: exactly 10 is
                    // taken as a full page that may have more after it, and any other non-zero
                    // count as the last page.
                    if (results.length() != 0) {
                              if (results.length() == 10) {
                                   for (int i = 0; i < results.length(); i++) {
                                        result = (JSONObject) results.get(i);
                                        String name = result.getString("name");
                                        String desc = result.getString("desc");
                                        String makadir = result.getString("makadir");
                                        String chef = result.getString("chef");
                                        String key = result.getString("key");
                                        String wassafa = result.getString("ixnoro");
                                        String image = result.getString("image");
                                        String video;
                                        float r;
                                        String status;
                                        try {
                                             r = (float) result.getDouble("ratingresult");
                                             video = result.getString("video");
                                             status = result.getString("status");
                                        } catch (JSONException e1) {
                                             // A hit lacking one of these is passed over, and
                                             // the rest of the page is still shown.
                                             e1.printStackTrace();
                                             continue;
                                        }

                                        Obsatia obsatia = new Obsatia();
                                        obsatia.setName(name);
                                        obsatia.setImage(image);
                                        obsatia.setDesc(desc);
                                        obsatia.setMakadir(makadir);
                                        obsatia.setChef(chef);
                                        obsatia.setKey(key);
                                        obsatia.setIxnoro(wassafa);
                                        obsatia.setRatingresult(r);
                                        obsatia.setVideo(video);
                                        obsatia.setStatus(status);
                                        searchQueryListener.chefActivity.searchResults.add(obsatia);
                                   }
                              } else {
                                   for (int i = 0; i < results.length(); i++) {
                                        // Every field is read here outside an inner try. A hit
                                        // missing any field throws to the outer catch, which keeps
                                        // the hits added so far but skips the view updates after
                                        // the loop.
                                        result = (JSONObject) results.get(i);
                                        String name = result.getString("name");
                                        String desc = result.getString("desc");
                                        String makadir = result.getString("makadir");
                                        String chef = result.getString("chef");
                                        String key = result.getString("key");
                                        String wassafa = result.getString("ixnoro");
                                        String image = result.getString("image");
                                        float r = (float) result.getDouble("ratingresult");
                                        String video = result.getString("video");
                                        String status = result.getString("status");

                                        Obsatia obsatia = new Obsatia();
                                        obsatia.setName(name);
                                        obsatia.setImage(image);
                                        obsatia.setDesc(desc);
                                        obsatia.setMakadir(makadir);
                                        obsatia.setChef(chef);
                                        obsatia.setKey(key);
                                        obsatia.setIxnoro(wassafa);
                                        obsatia.setRatingresult(r);
                                        obsatia.setVideo(video);
                                        obsatia.setStatus(status);
                                        searchQueryListener.chefActivity.searchResults.add(obsatia);
                                   }
                                   // A short page means nothing follows, so ScrollPagingListener
                                   // will not ask again; for example, 7 hits set this flag.
                                   searchQueryListener.chefActivity.searchReachedEnd = true;

                              }

                    } else {
                         // With no hits, the message SearchQueryListener put in emptyText is shown
                         // and paging is closed.
                         searchQueryListener.chefActivity.emptyText.setVisibility(View.VISIBLE);
                         searchQueryListener.chefActivity.searchReachedEnd = true;
                    }
                    // The adapter was built on the same searchResults list filled above, so
                    // attaching it here shows every hit that was added.
                    searchQueryListener.chefActivity.searchRecycler.setAdapter(searchQueryListener.chefActivity.searchAdapter);
                    searchQueryListener.chefActivity.searchResultsView.setVisibility(View.VISIBLE);
                    searchQueryListener.chefActivity.mainRelativeView.setVisibility(View.GONE);
                    // searchPage goes from 0 to 1, the page index the next scroll request uses.
                    searchQueryListener.chefActivity.searchPage++;
                    // Clearing searchLoading, which was set true at submission, lets
                    // ScrollPagingListener send requests.
                    searchQueryListener.chefActivity.searchLoading = false;
                    ScrollPagingListener scrollPagingListener = new ScrollPagingListener(this);
                    // The pager is attached only when the list holds exactly 10 items. A short
                    // page, an empty page, or a full page with one hit skipped (9 items) attaches
                    // none.
                    if (searchQueryListener.chefActivity.searchResults.size() == 10) {
                         searchQueryListener.chefActivity.searchRecycler.addOnScrollListener(scrollPagingListener);
                    }
               } catch (JSONException ex) {
                    // A parse failure outside the inner try lands here and skips the view and
                    // paging updates above.
                    ex.printStackTrace();
               }
          } else {
               // A null response is treated as no connection: the main grid is hidden and
               // emptyText shows a connection message instead of results.
               searchQueryListener.chefActivity.mainRelativeView.setVisibility(View.GONE);
               searchQueryListener.chefActivity.emptyText.setText("تحقق من الإتصال بالإنترنت للحصول على خاصية البحث");
               searchQueryListener.chefActivity.emptyText.setVisibility(View.VISIBLE);
          }
     }
}
