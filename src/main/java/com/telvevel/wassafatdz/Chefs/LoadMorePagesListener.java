/*
 * Handles each later page of an Algolia search, which ScrollPagingListener requests with page set
 * to searchPage. Hits are parsed into Obsatia objects the same way AlgoliaSearchListener parses
 * the first page, then appended to the activity's searchResults. searchAdapter shows that list, so
 * notifyDataSetChanged makes the new hits visible. After a handled page it reopens paging by
 * clearing searchLoading and moves searchPage on. A short or empty page sets searchReachedEnd, so
 * no more requests are made.
 */
package com.telvevel.wassafatdz.Chefs;

import androidx.annotation.Nullable;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.telvevel.wassafatdz.Models.Obsatia;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadMorePagesListener implements CompletionHandler {
     /**
      * Route to the ChefActivity whose search list, adapter and paging fields are updated.
      */
     public  final SearchQueryListener searchQueryListener;

     public LoadMorePagesListener(SearchQueryListener searchQueryListener) {
          this.searchQueryListener = searchQueryListener;
     }

     @Override
     public void requestCompleted(@Nullable JSONObject jsonObject, @Nullable AlgoliaException e) {
          JSONArray results = new JSONArray();
          JSONObject result = new JSONObject();
          // A null response (a failed request) only clears searchLoading, so the next drag to the
          // end asks for the same page again.
          if (jsonObject!=null) {
               try {
                    results = jsonObject.getJSONArray("hits");
                    if (results.length() != 0) {
                         // Exactly 10 hits is a full page that may have more behind it; 1 to 9
                         // hits is the final page and sets searchReachedEnd.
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
                                   String status;
                                   float r;
                                   // A hit without ratingresult, video or status is passed over,
                                   // and the rest of the page is still added.
                                   try {
                                        r = (float) result.getDouble("ratingresult");
                                        video = result.getString("video");
                                        status = result.getString("status");
                                   }catch (JSONException e1){e1.printStackTrace();continue;}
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
                                   result = (JSONObject) results.get(i);
                                   String name = result.getString("name");
                                   String desc = result.getString("desc");
                                   String makadir = result.getString("makadir");
                                   String chef = result.getString("chef");
                                   String key = result.getString("key");
                                   String wassafa = result.getString("ixnoro");
                                   String image = result.getString("image");
                                   // In this branch a missing field throws to the outer catch,
                                   // which keeps the hits added so far and moves on as below.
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
                              // For example, 4 hits on page 3 are all added and paging stops.
                              searchQueryListener.chefActivity.searchReachedEnd = true;
                         }
                    } else {
                         // An empty page, as when the previous page held exactly 10 hits and they
                         // were the last, stops paging too.
                         searchQueryListener.chefActivity.searchReachedEnd = true;
                    }
                    // These run after each parsed page (and, in the catch, after a page that failed
                    // to parse), so the next scroll asks for the page after this one. For example,
                    // after the first page and one more, searchPage is 2.
                    searchQueryListener.chefActivity.searchLoading = false;
                    // searchAdapter was built on the current searchResults list, so it sees the
                    // hits just appended.
                    searchQueryListener.chefActivity.searchAdapter.notifyDataSetChanged();
                    searchQueryListener.chefActivity.searchPage++;
               } catch (JSONException ex) {
                    ex.printStackTrace();
                    searchQueryListener.chefActivity.searchLoading = false;
                    searchQueryListener.chefActivity.searchAdapter.notifyDataSetChanged();
                    searchQueryListener.chefActivity.searchPage++;
               }
          } else {
               searchQueryListener.chefActivity.searchLoading = false;
          }
     }
}
