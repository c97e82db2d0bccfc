/*
 * Pages an Algolia search on the results grid. After the user drags the grid to the bottom, it
 * asks the index for page searchPage of the same query and chef, and LoadMorePagesListener handles
 * the answer. The ChefActivity flags userScrolling, searchLoading and searchReachedEnd gate each
 * request, so at most one is in flight and none go out after the last page.
 */
package com.telvevel.wassafatdz.Chefs;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.algolia.search.saas.Query;

import org.json.JSONArray;

public class ScrollPagingListener extends RecyclerView.OnScrollListener {
     public  final AlgoliaSearchListener algoliaSearchListener;

     public ScrollPagingListener(AlgoliaSearchListener algoliaSearchListener) {
          this.algoliaSearchListener = algoliaSearchListener;
     }

     @Override
     public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
          // Only a user drag arms paging, so onScrolled calls caused by layout or data changes
          // alone send nothing.
          if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
               algoliaSearchListener.searchQueryListener.chefActivity.userScrolling = true;
          }
     }

     @Override
     public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
          ChefActivity chefActivity = algoliaSearchListener.searchQueryListener.chefActivity;
          int visibleItemCount = chefActivity.searchGridManager.getChildCount();
          int firstVisibleItem = chefActivity.searchGridManager.findFirstVisibleItemPosition();
          int totalItemCount = chefActivity.searchGridManager.getItemCount();

          // The bottom is reached when the visible items end at the last one; for example, first
          // visible 6 with 4 visible children and 10 items gives 6 + 4 == 10.
          if (chefActivity.userScrolling
                  && (firstVisibleItem + visibleItemCount) == totalItemCount) {
               if (!chefActivity.searchReachedEnd) {
                    if (!chefActivity.searchLoading) {
                         chefActivity.searchLoading = true;
                         // Disarming here means the next page needs a new drag.
                         chefActivity.userScrolling = false;
                         JSONArray tagFilters = new JSONArray();
                         // The tag filter keeps results to this chef, as in the first request.
                         tagFilters.put(chefActivity.chefName);

                         // Search for "x" starting from the last results page
                         Query query = new Query(algoliaSearchListener.query);
                         query.set("page", chefActivity.searchPage);
                         query.set("tagFilters", tagFilters);
                         algoliaSearchListener.index.searchAsync(query, null, chefActivity.searchPageListener);
                    }
               }
          }

     }
}
