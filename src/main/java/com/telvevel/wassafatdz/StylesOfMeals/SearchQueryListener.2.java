package com.telvevel.wassafatdz.StylesOfMeals;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;

import app.adapters.IxnoroAdapter;

/**
 * The "algolia" check decides the backend. When it is false, Firestore prefix queries fill the
 * main list; otherwise, Algolia results fill the search list.
 */
public class SearchQueryListener implements SearchView.l_2 {
    final StylesOfMealsActivity owner;

    public SearchQueryListener(StylesOfMealsActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean a(String newText) {
        // Only reset the list once the search box has been cleared
        if (!newText.isEmpty() && !newText.equals("")) {
            return false;
        }

        // In the Algolia mode, b never touches obsatiaList, so showing it again is enough. In the
        // Firestore mode, the search replaced its contents, so the first style page is fetched
        // again.
        if (!qc.b_2.d().c("algolia")) {
            owner.emptyText.setVisibility(View.GONE);
            owner.noMorePages = false;
            // A fresh list and adapter keep earlier search hits out. The adapter is attached only
            // when FirestoreSearchResetListener runs.
            owner.obsatiaList = new ArrayList<>();
            owner.adapter = new IxnoroAdapter(owner, owner.obsatiaList);
            owner.loading = true;

            owner.firestore.a("Obsatia")
                    .l("status", "ok")
                    .l("style", owner.style)
                    .d("key", com.google.firebase.firestore.e_2.a_2.DESCENDING)
                    .c(8L)
                    .a()
                    .h(new FirestoreSearchResetListener(this));
        } else {
            owner.emptyText.setVisibility(View.GONE);
            owner.searchedIxnoroList.setVisibility(View.GONE);
            owner.ixnoroList.setVisibility(View.VISIBLE);
        }

        return false;
    }

    @Override
    public boolean b(final String query) {
        if (!qc.b_2.d().c("algolia")) {
            owner.noMorePages = false;
            owner.obsatiaList = new ArrayList<>();
            owner.adapter = new IxnoroAdapter(owner, owner.obsatiaList);

            // Firestore has no full text search: match the names that start with the query
            owner.firestore.a("Obsatia")
                    .l("status", "ok")
                    .l("style", owner.style)
                    .m("name", query)
                    .o("name", query + "~")
                    .d("name", com.google.firebase.firestore.e_2.a_2.ASCENDING)
                    .c(8L)
                    .a()
                    .h(new PrefixSearchResultListener(this, query));
        } else {
            owner.emptyText.setVisibility(View.GONE);
            owner.emptyText.setText("لا يوجد");
            owner.searchNoMorePages = false;
            owner.searchResults = new ArrayList<>();
            // Each search starts a new list and adapter. AlgoliaSearchResultListener appends into
            // this list and attaches the adapter.
            owner.searchAdapter = new IxnoroAdapter(owner, owner.searchResults);

            owner.searchLayoutManager.u1(0, 0);
            owner.pageNumber = 0;
            // This blocks scroll paging until the first page has been handled.
            owner.searchLoading = true;

            // For Algolia search engine
            qc.b_2 remoteConfig = qc.b_2.d();

            // Pick one of the configured Algolia accounts at random
            int accountLimit = (int) remoteConfig.e("numberOfAccounts");
            // A count of 3 picks one of the keys "algoliatools0" to "algoliatools2". A count of 0
            // or less makes nextInt throw.
            int randomIndex = new Random().nextInt(accountLimit);
            String algoliaAccount = remoteConfig.f("algoliatools" + randomIndex);

            Bundle bundle = new Bundle();
            // Only the part before the first apostrophe is logged, together with the index. The
            // part after it is not logged.
            bundle.putString(FirebaseAnalytics.Param.LEVEL, algoliaAccount.split("'")[0]);
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, randomIndex);
            FirebaseAnalytics.getInstance(owner).a("SearchAccountUsed", bundle);

            String algoliaApplicationID = algoliaAccount.split("'")[0];
            // The account string must contain an apostrophe, or index 1 throws
            // ArrayIndexOutOfBoundsException.
            String algoliaAPIKey = algoliaAccount.split("'")[1];
            com.algolia.search.saas.b_2 algoliaIndex = new d2.c_2(algoliaApplicationID, algoliaAPIKey)
                    .h("Obsatia");

            owner.searchResultListener = new AlgoliaPageResultListener(this);
            owner.searchPageListener = new AlgoliaSearchResultListener(this, algoliaIndex, query);

            JSONArray algoliaStyle = new JSONArray();
            algoliaStyle.put(owner.style);

            d2.f_2 algoliaQuery = new d2.f_2(query);
            // The style tag limits hits to this screen's style. Each page request must repeat the
            // filter.
            algoliaQuery.c("tagFilters", algoliaStyle);
            // No page is set here, so Algolia returns page 0.
            algoliaIndex.k(algoliaQuery, null, owner.searchPageListener);
        }

        // This event is logged for both backends.
        FirebaseAnalytics.getInstance(owner).a("search_for_ixnoro", null);

        return false;
    }
}
