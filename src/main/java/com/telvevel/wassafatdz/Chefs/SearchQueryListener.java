/*
 * Runs the search box for a chef's recipes. On submit, the remote config boolean algolia picks the
 * backend. False sends a Firestore name-prefix query, whose results NameSearchListener puts in the
 * main grid. True resets the Algolia result state and sends the query to an Algolia index, where
 * AlgoliaSearchListener shows the first page and LoadMorePagesListener handles later ones. Each
 * submission builds its list, adapter and handlers anew on ChefActivity. Clearing the text returns
 * to the unfiltered list.
 */
package com.telvevel.wassafatdz.Chefs;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.Index;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.Query;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;

import app.adapters.IxnoroAdapter;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
     public final ChefActivity chefActivity;

     public SearchQueryListener(ChefActivity chefActivity) {
          this.chefActivity = chefActivity;
     }

     @Override
     public boolean onQueryTextSubmit(String s) {
          if (!FirebaseRemoteConfig.getInstance().getBoolean("algolia")) {
               chefActivity.reachedEnd = false;
               // A fresh list and adapter are made before the query. NameSearchListener fills this
               // list in place and attaches the adapter, and its pager replaces the old list's.
               chefActivity.ixnoroRecycler.clearOnScrollListeners();
               chefActivity.obsatiaItems = new ArrayList<>();
               chefActivity.obsatiaAdapter = new IxnoroAdapter(chefActivity, chefActivity.obsatiaItems);
               // The range from s up to s followed by U+F8FF, a code point above most characters,
               // matches names that begin with s. With ascending name order and a limit of 8 this
               // is a prefix search; for example, s = "ta" matches "tajine".
               chefActivity.firestore.collection("Obsatia").whereEqualTo("status", "ok").whereEqualTo("chef", chefActivity.chefName).whereGreaterThanOrEqualTo("name", s).whereLessThanOrEqualTo("name", s + "\uf8ff")
                       .orderBy("name", Query.Direction.ASCENDING).limit(8).get().addOnSuccessListener(new NameSearchListener(this, s));
          }else {
               // The not-found text is set ahead of time and stays hidden until
               // AlgoliaSearchListener gets zero hits.
               chefActivity.emptyText.setVisibility(View.GONE);
               chefActivity.emptyText.setText("لا يوجد");
               chefActivity.searchReachedEnd = false;
               chefActivity.searchResults = new ArrayList<>();
               chefActivity.searchAdapter = new IxnoroAdapter(chefActivity, chefActivity.searchResults);
               // Scrolling to the top and starting at page 0 with searchLoading true means
               // ScrollPagingListener sends nothing before the first page arrives.
               chefActivity.searchGridManager.scrollToPositionWithOffset(0,0);
               chefActivity.searchPage = 0;
               chefActivity.searchLoading = true;
               FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
               int numberOfAccounts = (int)remoteConfig.getLong("numberOfAccounts");
               // nextInt picks from 0 to numberOfAccounts - 1 and throws if numberOfAccounts is
               // not positive, so remote config has to hold at least 1. For example, 3 accounts
               // picks algoliatools0, 1 or 2.
               int accountId = new Random().nextInt(numberOfAccounts);
               // account credentials are stored as "appId'apiKey"
               String credentials = remoteConfig.getString("algoliatools"+accountId);
               Bundle params = new Bundle();
               params.putInt("item_id", accountId);
               FirebaseAnalytics.getInstance(chefActivity).logEvent("SearchAccountUsed", params);
               // The credentials string has to contain the apostrophe separator, or the second
               // index throws.
               Client client = new Client(credentials.split("'")[0], credentials.split("'")[1]);
               Index index = client.initIndex("Obsatia");
               // Both handlers are made per submission. The first-page handler keeps the index and
               // text, so later pages use the same account and query.
               chefActivity.searchPageListener = new LoadMorePagesListener(this);
               chefActivity.searchListener = new AlgoliaSearchListener(this,index,s);
               JSONArray tagFilters = new JSONArray();
               tagFilters.put(chefActivity.chefName);

               com.algolia.search.saas.Query query = new com.algolia.search.saas.Query(s);
               // Setting tagFilters to the chef name restricts hits to records tagged with it.
               query.set("tagFilters",tagFilters);

               index.searchAsync(query, null, chefActivity.searchListener);
          }
          FirebaseAnalytics.getInstance(chefActivity).logEvent("search_for_ixnoro", null);
          // Returning false lets the SearchView also take its default submit action.
          return false;
     }

     @Override
     public boolean onQueryTextChange(String query) {
          // Clearing the text restores the unfiltered view. With Firestore the first page is
          // reloaded, with its own pager in place of the search's; with Algolia the results view
          // is hidden and the main grid shown again.
          // Non-empty text changes do nothing.
          if (query.isEmpty() || query.equals("")) {
               if (!FirebaseRemoteConfig.getInstance().getBoolean("algolia")) {
                    chefActivity.emptyText.setVisibility(View.GONE);
                    chefActivity.reachedEnd = false;
                    chefActivity.ixnoroRecycler.clearOnScrollListeners();
                    chefActivity.obsatiaItems = new ArrayList<>();
                    chefActivity.obsatiaAdapter = new IxnoroAdapter(chefActivity, chefActivity.obsatiaItems);
                    chefActivity.firestore.collection("Obsatia").whereEqualTo("status", "ok").whereEqualTo("chef", chefActivity.chefName)
                            .orderBy("key", Query.Direction.DESCENDING).limit(8).get().addOnSuccessListener(new ResetListListener(this));
               } else {
                    chefActivity.emptyText.setVisibility(View.GONE);
                    chefActivity.searchResultsView.setVisibility(View.GONE);
                    chefActivity.mainRelativeView.setVisibility(View.VISIBLE);
               }
          }
          // Returning false leaves the SearchView's default handling of text changes in place.
          return false;
     }
}
