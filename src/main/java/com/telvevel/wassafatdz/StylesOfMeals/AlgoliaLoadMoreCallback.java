/*
 * Receives each later page of an Algolia search and appends its hits to the activity's
 * searchResults list. SearchScrollListener sends the request with loadingMore set to true and with
 * the page number from activity.page. This handler then clears loadingMore, refreshes
 * searchAdapter and advances page, so the next drag asks for the following page. A page shorter
 * than ALGOLIA_PAGE_SIZE, or an empty one, marks the search exhausted, and the scroll listener
 * stops asking.
 */
package com.telvevel.wassafatdz.StylesOfMeals;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.telvevel.wassafatdz.Models.Obsatia;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no page data of its own; all state is read and written through listener.activity.
 */
public class AlgoliaLoadMoreCallback implements CompletionHandler {
    final SearchQueryListener listener;

public AlgoliaLoadMoreCallback (SearchQueryListener listener) {
        this.listener = listener;
        }
@Override
public void requestCompleted (JSONObject content, AlgoliaException error){

        // A null content clears loadingMore, so the next drag asks for the same page again.
        if (content != null) {

        JSONArray hits = new JSONArray();
        JSONObject search_item = new JSONObject();
        try {
        // getJSONArray throws JSONException when the response has no hits array, and control drops
        // to the catch below.
        hits = content.getJSONArray("hits");
        if (hits.length() == 0) {
        listener.activity.searchExhausted = true;
        } else {
        // A full page of 10 hits leaves searchExhausted false, since more may follow. For example,
        // 10 hits on page 1 keep paging open, while 4 hits are added and then end the search.
        if (hits.length() == AllStylesActivity.ALGOLIA_PAGE_SIZE) {
        for (int i = 0; i < hits.length(); i++) {
        // Every hit must carry each field read below. A missing one, or a non-numeric
        // ratingresult, throws JSONException and stops the loop, and the hits already added stay
        // in the list.
        search_item = (JSONObject) hits.get(i);
        String itemname = search_item.getString("name");
        String itemdesc = search_item.getString("desc");
        String itemMakadir = search_item.getString("makadir");
        String itemchef = search_item.getString("chef");
        String itemkey = search_item.getString("key");
        String itemwassfa = search_item.getString("ixnoro");
        String itemimge = search_item.getString("image");
        // The rating is read as a double and narrowed to float for setRatingresult.
        float itemrating = (float) search_item.getDouble("ratingresult");
        String itemvideo = search_item.getString("video");
        String itemstatus = search_item.getString("status");
        Obsatia newwassafat = new Obsatia();
        newwassafat.setName(itemname);
        newwassafat.setImage(itemimge);
        newwassafat.setDesc(itemdesc);
        newwassafat.setMakadir(itemMakadir);
        newwassafat.setChef(itemchef);
        newwassafat.setKey(itemkey);
        newwassafat.setIxnoro(itemwassfa);
        newwassafat.setRatingresult(itemrating);
        newwassafat.setVideo(itemvideo);
        newwassafat.setStatus(itemstatus);
        listener.activity.searchResults.add(newwassafat);
        }
        } else {
        for (int i = 0; i < hits.length(); i++) {
        search_item = (JSONObject) hits.get(i);
        String itemname = search_item.getString("name");
        String itemdesc = search_item.getString("desc");
        String itemMakadir = search_item.getString("makadir");
        String itemchef = search_item.getString("chef");
        String itemkey = search_item.getString("key");
        String itemwassfa = search_item.getString("ixnoro");
        String itemimge = search_item.getString("image");
        float itemrating = (float) search_item.getDouble("ratingresult");
        String itemvideo = search_item.getString("video");
        String itemstatus = search_item.getString("status");
        Obsatia newwassafat = new Obsatia();
        newwassafat.setName(itemname);
        newwassafat.setImage(itemimge);
        newwassafat.setDesc(itemdesc);
        newwassafat.setMakadir(itemMakadir);
        newwassafat.setChef(itemchef);
        newwassafat.setKey(itemkey);
        newwassafat.setIxnoro(itemwassfa);
        newwassafat.setRatingresult(itemrating);
        newwassafat.setVideo(itemvideo);
        newwassafat.setStatus(itemstatus);
        listener.activity.searchResults.add(newwassafat);
        }
        // Set only after the loop, so the items of the short page are still shown.
        listener.activity.searchExhausted = true;
        }
        }
        // Runs for empty pages too, so page advances even when no hits came back; a reply for page
        // 1 leaves page at 2.
        listener.activity.loadingMore = false;
        listener.activity.searchAdapter.notifyDataSetChanged();
        listener.activity.page++;
        } catch (JSONException e) {
        e.printStackTrace();
        }
        } else {
        listener.activity.loadingMore = false;
        }
        }

        }
