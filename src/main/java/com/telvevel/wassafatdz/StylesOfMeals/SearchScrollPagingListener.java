/*
 * Requests the next Algolia page when the user drags searchedIxnoroList to its end.
 * onScrollStateChanged records a drag in the owner's userScrolling. onScrolled sends a request
 * only when that flag is set, the last item is on screen, searchNoMorePages is false and no
 * request is pending. It then sets searchLoading and clears userScrolling, so later scroll events
 * send nothing more until searchLoading is cleared again.
 */
package com.telvevel.wassafatdz.StylesOfMeals;

import androidx.recyclerview.widget.RecyclerView;

import com.algolia.search.saas.Query;

import org.json.JSONArray;

public class SearchScrollPagingListener extends RecyclerView.OnScrollListener {

    final AlgoliaSearchResultListener resultListener;
    public SearchScrollPagingListener(AlgoliaSearchResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only a finger drag sets the flag. Settling or flinging alone never does.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
            resultListener.searchQueryListener.owner.userScrolling = true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int pastVisibleItems = resultListener.searchQueryListener.owner.searchLayoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = resultListener.searchQueryListener.owner.searchLayoutManager.getChildCount();
        int totalItemCount = resultListener.searchQueryListener.owner.searchLayoutManager.getItemCount();

        // This needs the last item to be on screen. For example, with 10 items, a first visible
        // position of 6 and 4 visible children give 6 + 4 = 10, which sends a request.
        if (resultListener.searchQueryListener.owner.userScrolling
                && (pastVisibleItems + visibleItemCount) == totalItemCount
                && !resultListener.searchQueryListener.owner.searchNoMorePages
                && !resultListener.searchQueryListener.owner.searchLoading) {
            // Both flags change before the request is sent, so the scroll events that follow in
            // the same gesture cannot send it twice.
            resultListener.searchQueryListener.owner.searchLoading = true;

            resultListener.searchQueryListener.owner.userScrolling = false;

            JSONArray algoliaStyle = new JSONArray();
            // tagFilters limits the hits to those tagged with the current style.
            algoliaStyle.put(resultListener.searchQueryListener.owner.style);

            Query query = new Query(resultListener.query);
            // The page number comes from pageNumber, which the reply handlers raise after each
            // parsed reply.
            query.set("page", resultListener.searchQueryListener.owner.pageNumber);
            query.set("tagFilters", algoliaStyle);
            resultListener.index.searchAsync(query,null, resultListener.searchQueryListener.owner.searchResultListener);
        }
    }
}
