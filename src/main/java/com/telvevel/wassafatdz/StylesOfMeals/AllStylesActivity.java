/*
 * Shows every recipe document whose status is ok in a two-column grid, newest key first, and hosts
 * a toolbar search over the same collection. onCreate sends the first Firestore query of PAGE_SIZE
 * documents. InitialLoadCallback then fills obsatiaList, builds the adapter and attaches a scroll
 * listener for more pages. The search menu's SearchQueryListener either refills the main grid
 * through Firestore or shows Algolia hits in the separate searchedIxnoroList. The callback classes
 * read and write the public fields directly, so those fields carry all state between requests.
 */
package com.telvevel.wassafatdz.StylesOfMeals;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.telvevel.wassafatdz.Models.Obsatia;
import com.telvevel.wassafatdz.R;

import app.adapters.IxnoroAdapter;

import java.util.ArrayList;

public class AllStylesActivity extends AppCompatActivity {

    /**
     * ixnoroList shows Firestore results, both the default list and Firestore name searches.
     * searchedIxnoroList shows only Algolia hits, and one of the two is hidden while the other
     * shows.
     */
    public RecyclerView ixnoroList,searchedIxnoroList;
    public IxnoroAdapter adapter, searchAdapter;
    public FirebaseFirestore firestore;
    /**
     * endReached is set by the Firestore callbacks when a page returns fewer than PAGE_SIZE
     * documents; loading is true while such a query is pending.
     */
    public boolean endReached;

    public boolean loading;

    /**
     * These three flags gate Algolia paging in SearchScrollListener. A request needs a drag since
     * the last request, a search that is not exhausted, and no request in flight.
     */
    public boolean userScrolled, searchExhausted, loadingMore;

    public Toolbar toolbar;

    public ProgressBar loadingBar;

    public ArrayList<Obsatia> obsatiaList;
    public ShimmerFrameLayout shimmerLayout;
    public  GridLayoutManager layoutManager, searchLayoutManager;
    public TextView emptyText;
    public boolean userDragged;

    /**
     * Zero-based number of the next Algolia page to request, reset for each search.
     */
    public int page = 0;
    /**
     * Both are set in onQueryTextSubmit; SearchScrollListener reads loadMoreCallback from here for
     * each later page.
     */
    public CompletionHandler initialSearchCallback,loadMoreCallback;

    /**
     * Firestore page size; a reply with fewer documents marks endReached.
     */
    static final int PAGE_SIZE = 8;
    /**
     * Last document of the most recent Firestore page, or null before any documents have arrived.
     */
    public DocumentSnapshot lastDocument = null;

    static final int ALGOLIA_PAGE_SIZE = 10;

    /**
     * Replaced with a new list on each Algolia search, and searchAdapter is rebuilt on it.
     */
    public  ArrayList<Obsatia> searchResults = new ArrayList<Obsatia>();

    @Override
    public void onBackPressed() {
        // Routes back through the dispatcher so registered callbacks are tried first; with none,
        // the default back behavior runs.
        getOnBackPressedDispatcher().onBackPressed();
    }

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_all_styles);
    emptyText = findViewById(R.id.empty_list);
    toolbar = findViewById(R.id.toolbar);
    toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.tool_bar_background));
    setSupportActionBar(toolbar);
    loadingBar = findViewById(R.id.loading);
    // The shimmer placeholder, not loadingBar, shows while the first page loads.
    loadingBar.setVisibility(View.GONE);

    shimmerLayout = findViewById(R.id.shimmer_view_container);
    shimmerLayout.startShimmer();

    ActionBar actionbar = getSupportActionBar();
    actionbar.setDisplayHomeAsUpEnabled(true);
    actionbar.setDisplayShowHomeEnabled(true);
    actionbar.setTitle("كل الوصفات");

    ixnoroList = findViewById(R.id.ixnoro_list);
    ixnoroList.setHasFixedSize(true);
    layoutManager = new GridLayoutManager(this, 2);
    // items of view type 2 take the whole row
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // adapter is assigned only in the load callbacks, and the grid has no items to size
            // before then.
            return adapter.getItemViewType(position) == 2 ? 2 : 1;
        }
    });
    ixnoroList.setLayoutManager(layoutManager);

    searchedIxnoroList = findViewById(R.id.searched_ixnoro_search_list);
    searchedIxnoroList.setHasFixedSize(true);
    searchLayoutManager = new GridLayoutManager(this, 2);
    searchLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return searchAdapter.getItemViewType(position) == 2 ? 2 : 1;
    }
});
    searchedIxnoroList.setLayoutManager(searchLayoutManager);

    // The first query is pending, so loading starts true and endReached false.
    endReached = false;
    loading = true;
firestore = FirebaseFirestore.getInstance();
obsatiaList = new ArrayList();
        // Only success is handled; the documents go to InitialLoadCallback.
        firestore.collection("Obsatia")
                .whereEqualTo("status","ok")
                .orderBy("key", Query.Direction.DESCENDING).limit(PAGE_SIZE)
                .get()
                .addOnSuccessListener(new InitialLoadCallback(this));
        }

@Override
public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater menuInflater = getMenuInflater();
    menuInflater.inflate(R.menu.search_menu, menu);
    MenuItem searchItem = menu.findItem(R.id.action_search);
    SearchView searchView = (SearchView) searchItem.getActionView();
    searchView.setQueryHint("بحث ...");
    // Built with the activity constructor, so owner stays null and every search uses this
    // activity's fields.
    searchView.setOnQueryTextListener(new SearchQueryListener(this));
    return true;
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        // User tapped the back arrow, so reuse onBackPressed's logic
        onBackPressed();
    }
    // Still runs for the home item, after the back navigation above.
    return super.onOptionsItemSelected(item);
}
}
