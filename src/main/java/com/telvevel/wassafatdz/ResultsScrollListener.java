/*
 * Requests the next Algolia page when the user has dragged searchResultsList to its end. It shares
 * flags on SearchActivity with both Algolia callbacks. userScrolled is set on a drag and cleared
 * when a request goes out. isPageLoading blocks a second request until AlgoliaPageCallback
 * replies, and allPagesLoaded stops requests after the last page.
 */
package com.telvevel.wassafatdz;

import androidx.recyclerview.widget.RecyclerView;

import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;

public class ResultsScrollListener extends RecyclerView.OnScrollListener
{
    /**
     * Source of the activity, index and query text for each page request.
     */
    public final AlgoliaFirstPageCallback callback;

    public ResultsScrollListener(AlgoliaFirstPageCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        // Only a user drag arms loading, so scrolls made by code or layout alone cannot trigger a
        // request.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
        {
            callback.queryListener.searchActivity.userScrolled = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        int firstvisibleitem = callback.queryListener.searchActivity.searchLayoutManager.findFirstVisibleItemPosition();
        int visibleitemcount = callback.queryListener.searchActivity.searchLayoutManager.getChildCount();
        int totalitemcount = callback.queryListener.searchActivity.searchLayoutManager.getItemCount();
        // Uses searchLayoutManager rather than the recyclerView argument. Example: first visible 6
        // plus 4 children equals total 10, so the last item is on screen.
        if (callback.queryListener.searchActivity.userScrolled && firstvisibleitem + visibleitemcount == totalitemcount)
        {
            if (!callback.queryListener.searchActivity.allPagesLoaded && !callback.queryListener.searchActivity.isPageLoading)
            {
                callback.queryListener.searchActivity.isPageLoading = true;
                callback.queryListener.searchActivity.userScrolled = false;
                Index index = callback.index;
                Query query = new Query(callback.newText);
                // Taken from pageNumber, which the callbacks raise after each reply; right after
                // the first page this is 1.
                query.set("page", callback.queryListener.searchActivity.pageNumber);
                // The reply goes to pageCallback, which onQueryTextSubmit created before the first
                // request.
                index.searchAsync(query, null, callback.queryListener.searchActivity.pageCallback);
            }
        }
    }
}
