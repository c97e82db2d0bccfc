/*
 * Sets up the recipe screen for one style. It reads the style from the launching Intent, logs a
 * Firebase Analytics event, builds two-column grids for the main list and the search list, and
 * starts the first Firestore query, whose result InitialLoadListener puts into obsatiaList. The
 * public fields are state that the listener classes read and write directly. loading, noMorePages
 * and lastSnapshot pace the main list, while searchLoading, searchNoMorePages and pageNumber pace
 * the Algolia list. The search menu passes query text to a SearchQueryListener built on this
 * activity.
 */
package com.telvevel.wassafatdz.StylesOfMeals;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.algolia.search.saas.CompletionHandler;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.telvevel.wassafatdz.Models.Obsatia;
import com.telvevel.wassafatdz.R;

import java.util.ArrayList;

import app.adapters.IxnoroAdapter;

/**
 * Screen listing the recipes of one style, with search. ixnoroList shows the style's pages, and
 * searchedIxnoroList shows Algolia hits; only one of the two is visible at a time.
 */
public class StylesOfMealsActivity extends AppCompatActivity {

    public ShimmerFrameLayout shimmerLayout;
    public FirebaseFirestore firestore;
    public ArrayList<Obsatia> obsatiaList;
    public IxnoroAdapter adapter;
    public RecyclerView ixnoroList;
    public Toolbar toolbar;
    public GridLayoutManager layoutManager;
    /**
     * This stays null until a non-empty Firestore batch stores its final document here.
     */
    public DocumentSnapshot lastSnapshot = null;
    public ProgressBar progressBar;
    public boolean userDragged;
    public boolean noMorePages;
    public boolean loading;
    /**
     * SearchScrollPagingListener sets this when a drag starts and clears it when it sends a
     * request.
     */
    public boolean userScrolling;
    public String style;

    // For search only
    public TextView emptyText;
    public RecyclerView searchedIxnoroList;
    /**
     * The list is created up front because the Algolia handlers only ever append to it.
     */
    public ArrayList<Obsatia> searchResults = new ArrayList<>();
    /**
     * SearchScrollPagingListener passes searchResultListener as the handler for each page request
     * it sends.
     */
    public CompletionHandler searchResultListener, searchPageListener;
    public IxnoroAdapter searchAdapter;
    public GridLayoutManager searchLayoutManager;
    /**
     * This is the next Algolia page to request. The first search reply resets it to 0 and then
     * raises it to 1.
     */
    public int pageNumber;
    public boolean searchLoading, searchNoMorePages;

    @Override
    public void onBackPressed() {
        // Routing the back press through the dispatcher lets any registered OnBackPressedCallback
        // run before the default handling.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_styles_of_meals);

        emptyText = findViewById(R.id.empty_list);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.tool_bar_background));
        setSupportActionBar(toolbar);

        progressBar = findViewById(R.id.loading);
        // The shimmer placeholder stands in while the first page loads. InitialLoadListener stops
        // it only when a non-empty result arrives.
        progressBar.setVisibility(View.GONE);
        shimmerLayout = findViewById(R.id.shimmer_view_container);
        shimmerLayout.startShimmer();

        // The style extra serves as the title, the analytics value and the filter for both
        // Firestore and Algolia.
        style = getIntent().getStringExtra(("style"));

        // A support action bar exists here only because setSupportActionBar was called above.
        ActionBar ab = getSupportActionBar();

        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);

        ab.setTitle(style);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, style);

        FirebaseAnalytics.getInstance(this).logEvent("StylesOfMealsActivity", bundle);

        ixnoroList = findViewById(R.id.ixnoro_list);
        ixnoroList.setHasFixedSize(true);

        layoutManager = new GridLayoutManager(StylesOfMealsActivity.this, 2);
        // With 2 spans, view type 2 fills a full row and every other type fills half of one. For
        // example, if position 0 is type 2, positions 1 and 2 share the next row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 2 takes the whole row
                if (adapter.getItemViewType(position) == 2) {
                    return 2;
                }
                return 1;
            }
        });

        ixnoroList.setLayoutManager(layoutManager);

        // This list is hidden until the first Algolia page arrives, and ixnoroList is hidden at
        // that moment.
        searchedIxnoroList = findViewById(R.id.searched_ixnoro_search_list);
        searchedIxnoroList.setHasFixedSize(true);

        searchLayoutManager = new GridLayoutManager(StylesOfMealsActivity.this, 2);
        searchLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 2 takes the whole row
                if (searchAdapter.getItemViewType(position) == 2) {
                    return 2;
                }
                return 1;
            }
        });

        searchedIxnoroList.setLayoutManager(searchLayoutManager);

        noMorePages = false;
        // loading starts as true so that nothing can page before InitialLoadListener has shown the
        // first batch and cleared it.
        loading = true;

        firestore = FirebaseFirestore.getInstance();
        // The list must exist before the query, because InitialLoadListener adds to it and wraps
        // it in adapter.
        obsatiaList = new ArrayList<>();

        // The query returns only documents whose status is "ok" and whose style matches, newest
        // key first, 8 at a time. That limit of 8 matches the size checks in the result listeners.
        firestore.collection("Obsatia")
                .whereEqualTo("status", "ok")
                .whereEqualTo("style", style)
                .orderBy("key", Query.Direction.DESCENDING)
                .limit(8L)
                .get()
                .addOnSuccessListener(new InitialLoadListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);

        MenuItem menuItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint("بحث ...");

        // The listener receives this activity so that it can reach the shared fields above.
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //*****Define what will happen when clicking on back button
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button. super.onOptionsItemSelected is
            // still called afterwards.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
