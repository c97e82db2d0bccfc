/*
 * Turns SearchView text events into searches and resets on whichever screen built it. Each event
 * first branches on the "algolia" remote flag. The Firestore branch builds a fresh list and
 * adapter, then sends a name prefix query whose callback fills that list. The Algolia branch
 * resets the search list, page counter and paging flags, picks one configured account at random
 * and sends the first page request. Callbacks get this listener and reach the screen's fields
 * through it.
 */
package com.telvevel.wassafatdz.StylesOfMeals;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.Index;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.Query;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.adapters.IxnoroAdapter;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;

/**
 * Runs searches from the toolbar SearchView. Firestore queries are used while the "algolia" remote
 * check is false; otherwise the search index is used. Built for AllStylesActivity (activity) or for
 * StylesOfMealsActivity (owner, through onStyleQueryTextChange and onStyleQueryTextSubmit, which
 * keep every search to its style).
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {
    /**
     * Exactly one of activity and owner is non-null, set by the constructor used; each entry
     * method branches on owner.
     */
    final AllStylesActivity activity;
    final StylesOfMealsActivity owner;

    public SearchQueryListener(AllStylesActivity activity){
        this.activity=activity;
        this.owner=null;
    }

    public SearchQueryListener(StylesOfMealsActivity owner) {
        this.owner = owner;
        this.activity = null;
    }
    @Override
    public boolean onQueryTextChange(String query) {
       if (owner != null) return onStyleQueryTextChange(query);
       // Only a cleared text does anything here; non-empty text is searched in onQueryTextSubmit.
       if ((query.isEmpty()) || (query.equals("")))   {
           if (!FirebaseRemoteConfig.getInstance().getBoolean("algolia")) {
               activity.endReached = false;

               // A new list and adapter are made before the query; FirestoreDefaultCallback clears
               // and fills this same list, then attaches the adapter.
               activity.obsatiaList = new ArrayList();
               activity.adapter = new IxnoroAdapter(activity, activity.obsatiaList);
               // Stays true until FirestoreDefaultCallback clears it.
               activity.loading = true;
               activity.firestore.collection("Obsatia")
                       .whereEqualTo("status", "ok")
                       .orderBy("key", Query.Direction.DESCENDING).limit(AllStylesActivity.PAGE_SIZE)
                       .get()
                       .addOnSuccessListener(new FirestoreDefaultCallback(this));
           } else {
               // On the search-index path, a cleared text only brings back the main grid, which
               // still holds its earlier items.
               activity.emptyText.setVisibility(View.GONE);
               activity.searchedIxnoroList.setVisibility(View.GONE);
               activity.ixnoroList.setVisibility(View.VISIBLE);
           }
       }
       // Returning false leaves SearchView's default handling in place.
       return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (owner != null) return onStyleQueryTextSubmit(query);
        // Firestore path: a prefix match on name, limited to PAGE_SIZE and handled by
        // TextSearchCallback.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("algolia")) {
            activity.endReached = false;
            activity.obsatiaList = new ArrayList();
            activity.adapter = new IxnoroAdapter(activity, activity.obsatiaList);
            activity.firestore.collection("Obsatia")
                    .whereEqualTo("status", "ok")
                    .whereGreaterThanOrEqualTo("name", query)
                    .whereLessThanOrEqualTo("name", query + "\uf8ff")
                    .orderBy("name", Query.Direction.ASCENDING)
                    .limit(AllStylesActivity.PAGE_SIZE)
                    .get().addOnSuccessListener(new TextSearchCallback(this, query));
        } else {
            activity.emptyText.setVisibility(View.GONE);
            activity.emptyText.setText("لا يوجد");

            // Clears state left by an earlier search; AlgoliaSearchCallback sets page and
            // loadingMore again when the first page arrives.
            activity.searchExhausted = false;
            activity.searchResults = new ArrayList();
            activity.searchAdapter = new IxnoroAdapter(activity, activity.searchResults);
            // Puts the search grid back at its top for the new results.
            activity.searchLayoutManager.scrollToPositionWithOffset(0,0);
            activity.page = 0;
            activity.loadingMore = true;

            // pick one of the configured Algolia accounts at random
            FirebaseRemoteConfig remoteConfig= FirebaseRemoteConfig.getInstance();
            // Random.nextInt needs a positive bound, so numberOfAccounts must be at least 1. With
            // 3, randomAccount is 0, 1 or 2, and the key read is algoliatools0, algoliatools1 or
            // algoliatools2.
            int accountslength= (int) remoteConfig.getLong("numberOfAccounts");
            Random rand = new Random();
            int randomAccount= rand.nextInt(accountslength);
            // The value holds the application ID and the API key separated by an apostrophe: part
            // 0 is the ID and part 1 the key. A value with no apostrophe makes index 1 throw
            // ArrayIndexOutOfBoundsException.
            String algoliatools = remoteConfig.getString("algoliatools"+randomAccount);
            Bundle bundle = new Bundle();
            // Logs the chosen application ID and account number under the SearchAccountUsed event.
            bundle.putString(FirebaseAnalytics.Param.LEVEL, algoliatools.split("'")[0]);
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, randomAccount);
            FirebaseAnalytics.getInstance(activity).logEvent("SearchAccountUsed", bundle);
            String algolia_app_id = algoliatools.split("'")[0];
            String algolia_api_key = algoliatools.split("'")[1];
            Client client = new Client(algolia_app_id, algolia_api_key);

            Index index = client.initIndex("Obsatia");

            // Both callbacks are new for each search. SearchScrollListener later finds
            // loadMoreCallback on the activity, and the initial callback carries the index and
            // query it reuses.
            activity.loadMoreCallback = new AlgoliaLoadMoreCallback(this);
            activity.initialSearchCallback = new AlgoliaSearchCallback(this, index, query);
            // Sent with no request options and no page set, so Algolia returns page 0.
            index.searchAsync(new com.algolia.search.saas.Query(query), null, activity.initialSearchCallback);
        }
        // Logged on every search, on both paths.
        FirebaseAnalytics mFirebaseAnalytics= FirebaseAnalytics.getInstance(activity);

        mFirebaseAnalytics.logEvent("search_for_ixnoro",null);
        return false;
    }

    /**
     * Style-screen version of onQueryTextChange, reached only when owner is set.
     */
    public boolean onStyleQueryTextChange(String newText) {
        // Only reset the list once the search box has been cleared
        if (!newText.isEmpty() && !newText.equals("")) {
            return false;
        }

        // In the Algolia mode, onStyleQueryTextSubmit never touches obsatiaList, so showing it again
        // is enough. In the Firestore mode, the search replaced its contents, so the first style
        // page is fetched again.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("algolia")) {
            owner.emptyText.setVisibility(View.GONE);
            owner.noMorePages = false;
            // As on the activity path, a new list and adapter are built before the query, here
            // filtered by style; FirestoreSearchResetListener receives the reply.
            owner.obsatiaList = new ArrayList<>();
            owner.adapter = new IxnoroAdapter(owner, owner.obsatiaList);
            owner.loading = true;

            // limit(8L) equals the activity's PAGE_SIZE of 8.
            owner.firestore.collection("Obsatia")
                    .whereEqualTo("status", "ok")
                    .whereEqualTo("style", owner.style)
                    .orderBy("key", Query.Direction.DESCENDING)
                    .limit(8L)
                    .get()
                    .addOnSuccessListener(new FirestoreSearchResetListener(this));
        } else {
            owner.emptyText.setVisibility(View.GONE);
            owner.searchedIxnoroList.setVisibility(View.GONE);
            owner.ixnoroList.setVisibility(View.VISIBLE);
        }

        return false;
    }

    /**
     * Style-screen version of onQueryTextSubmit; every query also filters on owner.style.
     */
    public boolean onStyleQueryTextSubmit(final String query) {
        if (!FirebaseRemoteConfig.getInstance().getBoolean("algolia")) {
            owner.noMorePages = false;
            owner.obsatiaList = new ArrayList<>();
            owner.adapter = new IxnoroAdapter(owner, owner.obsatiaList);

            // Firestore has no full text search: match the names that start with the query
            owner.firestore.collection("Obsatia")
                    .whereEqualTo("status", "ok")
                    .whereEqualTo("style", owner.style)
                    .whereGreaterThanOrEqualTo("name", query)
                    .whereLessThanOrEqualTo("name", query + "\uf8ff")
                    .orderBy("name", Query.Direction.ASCENDING)
                    .limit(8L)
                    .get()
                    .addOnSuccessListener(new PrefixSearchResultListener(this, query));
        } else {
            owner.emptyText.setVisibility(View.GONE);
            owner.emptyText.setText("لا يوجد");
            // Same reset as the activity path, under the owner's field names searchNoMorePages,
            // pageNumber and searchLoading.
            owner.searchNoMorePages = false;
            owner.searchResults = new ArrayList<>();
            owner.searchAdapter = new IxnoroAdapter(owner, owner.searchResults);

            owner.searchLayoutManager.scrollToPositionWithOffset(0, 0);
            owner.pageNumber = 0;
            owner.searchLoading = true;

            // For Algolia search engine
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

            // Pick one of the configured Algolia accounts at random
            int accountLimit = (int) remoteConfig.getLong("numberOfAccounts");
            // Same random account pick as above, so numberOfAccounts must again be positive.
            int randomIndex = new Random().nextInt(accountLimit);
            String algoliaAccount = remoteConfig.getString("algoliatools" + randomIndex);

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.LEVEL, algoliaAccount.split("'")[0]);
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, randomIndex);
            FirebaseAnalytics.getInstance(owner).logEvent("SearchAccountUsed", bundle);

            String algoliaApplicationID = algoliaAccount.split("'")[0];
            String algoliaAPIKey = algoliaAccount.split("'")[1];
            Index algoliaIndex = new Client(algoliaApplicationID, algoliaAPIKey)
                    .initIndex("Obsatia");

            // The listener given the index and query is the one passed to searchAsync below for
            // the first page; the other is stored on owner.
            owner.searchResultListener = new AlgoliaPageResultListener(this);
            owner.searchPageListener = new AlgoliaSearchResultListener(this, algoliaIndex, query);

            // tagFilters with a one-element array keeps only the hits tagged with owner.style.
            JSONArray algoliaStyle = new JSONArray();
            algoliaStyle.put(owner.style);

            com.algolia.search.saas.Query algoliaQuery = new com.algolia.search.saas.Query(query);
            algoliaQuery.set("tagFilters", algoliaStyle);
            algoliaIndex.searchAsync(algoliaQuery, null, owner.searchPageListener);
        }

        // Logged once per submit, on both branches.
        FirebaseAnalytics.getInstance(owner).logEvent("search_for_ixnoro", null);

        return false;
    }
}
