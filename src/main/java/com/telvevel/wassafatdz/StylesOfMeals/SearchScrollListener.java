/*
 * Requests further Algolia pages for the activity's search grid as the user scrolls to its end. A
 * drag sets userScrolled. When the last item is visible and the search is neither exhausted nor
 * already loading, it sets loadingMore and clears userScrolled. It then repeats the stored query
 * with activity.page and hands the reply to loadMoreCallback.
 */
package com.telvevel.wassafatdz.StylesOfMeals;

import androidx.recyclerview.widget.RecyclerView;

import com.algolia.search.saas.Query;

public class SearchScrollListener extends RecyclerView.OnScrollListener {
    final AlgoliaSearchCallback callback;

    public SearchScrollListener(AlgoliaSearchCallback callback){
        this.callback=callback;
        }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only a finger drag counts, so settling or programmatic scrolls, such as the scroll to
        // top on submit, cannot start a request by themselves.
        if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
            callback.listener.activity.userScrolled=true;
        }
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy){
        int firstVisibleItem=callback.listener.activity.searchLayoutManager.findFirstVisibleItemPosition();
        int visibleItemCount=callback.listener.activity.searchLayoutManager.getChildCount();
        int totalItemCount=callback.listener.activity.searchLayoutManager.getItemCount();

        // True when the last item is on screen: with 10 items, a first visible position of 6 and 4
        // children give 6 + 4 = 10.
        if(callback.listener.activity.userScrolled && ((firstVisibleItem + visibleItemCount)==totalItemCount)){
            if(!callback.listener.activity.searchExhausted){
                if(!callback.listener.activity.loadingMore){
                    callback.listener.activity.loadingMore=true;
                    // Cleared so that another request needs a new drag, even after this reply
                    // arrives.
                    callback.listener.activity.userScrolled=false;
                    Query searchQuery = new Query(callback.query);
                    searchQuery.set("page",callback.listener.activity.page);
                    callback.index.searchAsync(searchQuery, null,callback.listener.activity.loadMoreCallback);
                }
            }
        }
    }
    }
