package com.telvevel.wassafatdz.StylesOfMeals;

import android.os.Bundle;

import androidx.appcompat.widget.SearchView;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.Index;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.Query;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.adapters.IxnoroAdapter;

import java.util.ArrayList;
import java.util.Random;

/**
 * Runs searches from the toolbar SearchView. Firestore queries are used while the "algolia" remote
 * check is false; otherwise the search index is used.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {
    final AllStylesActivity activity;

    public SearchQueryListener(AllStylesActivity activity){
        this.activity=activity;
    }
    @Override
    public boolean onQueryTextSubmit(String query) {
       // Only an empty submit does anything here; non-empty text is handled in onQueryTextChange.
       if ((query.isEmpty()) || (query.equals("")))   {
           if (!FirebaseRemoteConfig.d().c("algolia")) {
               activity.endReached = false;

               // New list and adapter. FirestoreDefaultCallback fills the list and puts the
               // adapter on the grid.
               activity.obsatiaList = new ArrayList();
               activity.adapter = new IxnoroAdapter(activity, activity.obsatiaList);
               activity.loading = true;
               activity.firestore.a("Obsatia")
                       .l("status", "ok")
                       .d("key", Query.Direction.DESCENDING).c((long) AllStylesActivity.PAGE_SIZE)
                       .a()
                       .h(new FirestoreDefaultCallback(this));
           } else {
               // On the search-index path, an empty submit only brings back the main grid, which
               // still holds its earlier items.
               activity.emptyText.setVisibility(View.GONE);
               activity.searchedIxnoroList.setVisibility(View.GONE);
               activity.ixnoroList.setVisibility(View.VISIBLE);
           }
       }
       // Returning false lets the SearchView also run its default action.
       return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Runs on every text change, including a change to empty text.
        if (!FirebaseRemoteConfig.d().c("algolia")) {
            activity.endReached = false;
            activity.obsatiaList = new ArrayList();
            activity.adapter = new IxnoroAdapter(activity, activity.obsatiaList);
            activity.firestore.a("Obsatia")
                    .l("status", "ok")
                    .m("name", query)
                    .o("name", query + "~")
                    .d("name", Query.Direction.ASCENDING)
                    .c((long) AllStylesActivity.PAGE_SIZE)
                    .a().h(new TextSearchCallback(this, query));
        } else {
            activity.emptyText.setVisibility(View.GONE);
            activity.emptyText.setText("لا يوجد");

            // State is reset before the request. loadingMore is true so scrolling cannot page
            // until AlgoliaSearchCallback handles the first response.
            activity.searchExhausted = false;
            activity.searchResults = new ArrayList();
            activity.searchAdapter = new IxnoroAdapter(activity, activity.searchResults);
            activity.searchLayoutManager.u1(0,0);
            activity.page = 0;
            activity.loadingMore = true;

            // pick one of the configured Algolia accounts at random
            FirebaseRemoteConfig remoteConfig= FirebaseRemoteConfig.d();
            // The value cast here must be at least 1, because nextInt throws
            // IllegalArgumentException otherwise. With 3, the key is algoliatools0, algoliatools1
            // or algoliatools2.
            int accountslength= (int) remoteConfig.e("numberOfAccounts");
            Random rand = new Random();
            int randomAccount= rand.nextInt(accountslength);
            String algoliatools = remoteConfig.f("algoliatools"+randomAccount);
            Bundle bundle = new Bundle();
            // Only the part before the first quote is logged, together with the account number.
            bundle.putString(FirebaseAnalytics.Param.LEVEL, algoliatools.split("'")[0]);
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, randomAccount);
            FirebaseAnalytics.getInstance(activity).a("SearchAccountUsed", bundle);
            // The value must hold two parts separated by a single quote. With no quote, [1] throws
            // ArrayIndexOutOfBoundsException.
            String algolia_app_id = algoliatools.split("'")[0];
            String algolia_api_key = algoliatools.split("'")[1];
            Client client = new Client(algolia_app_id, algolia_api_key);

            Index index = client.h("Obsatia");

            // loadMoreCallback is read from the activity when each page is requested, so the
            // newest one is always used.
            activity.loadMoreCallback = new AlgoliaLoadMoreCallback(this);
            activity.initialSearchCallback = new AlgoliaSearchCallback(this, index, query);
            index.k(new com.algolia.search.saas.Query(query), null, activity.initialSearchCallback);
        }
        // Logged on every text change, on both paths.
        FirebaseAnalytics mFirebaseAnalytics= FirebaseAnalytics.getInstance(activity);

        mFirebaseAnalytics.a("search_for_ixnoro",null);
        return false;
    }
}
