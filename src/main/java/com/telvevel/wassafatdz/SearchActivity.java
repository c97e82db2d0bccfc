/*
 * A screen with a search box over two grids. ixnoroList shows the default list, loaded from
 * Firestore eight at a time; searchResultsList shows Algolia results. Its public fields are the
 * shared state that the listener classes read and write: lists, adapters, the Firestore cursor,
 * Firestore paging flags (isQuerying, reachedEnd), Algolia paging fields (pageNumber,
 * allPagesLoaded, isPageLoading, userScrolled) and the Algolia callbacks. onCreate builds the
 * views and sends the first Firestore query. onCreateOptionsMenu attaches SearchQueryListener,
 * which picks the backend for each search.
 */
package com.telvevel.wassafatdz;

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
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.telvevel.wassafatdz.Models.Obsatia;

import java.util.ArrayList;

import app.adapters.IxnoroAdapter;

public class SearchActivity extends AppCompatActivity
{

    public ShimmerFrameLayout shimmerContainer;
    public TextView emptyText;
    /**
     * ixnoroAdapter backs ixnoroList and searchAdapter backs searchResultsList. The listeners
     * replace each one when a new list loads, and the span lookups read them at layout time.
     */
    public IxnoroAdapter ixnoroAdapter, searchAdapter;
    public ProgressBar loadingBar;
    /**
     * The default list. InitialLoadListener and FirestoreQueryListener add to it, and
     * onQueryTextChange replaces it with an empty list before reloading.
     */
    public ArrayList<Obsatia> wassafats = new ArrayList<>();
    /**
     * Replaced with a new list for each Algolia search in onQueryTextSubmit; both Algolia
     * callbacks add to it.
     */
    public ArrayList<Obsatia> searchedWassafats = new ArrayList<>();
    /**
     * Last document of the most recent Firestore page, used as the next-page cursor; null until a
     * non-empty page arrives.
     */
    public DocumentSnapshot lastDocument = null;
    public FirebaseFirestore firestore;
    public RecyclerView ixnoroList,searchResultsList;

    public GridLayoutManager ixnoroLayoutManager,searchLayoutManager;
    public boolean isQuerying = false,
                    reachedEnd = false,
                    allPagesLoaded=false,
                    isPageLoading=false,
                    userScrolled=false;
    /**
     * searchCallback handles the first page and pageCallback the later ones. Both are set in
     * onQueryTextSubmit before the first request.
     */
    public CompletionHandler searchCallback, pageCallback;
    public Toolbar toolbar;
    /**
     * The Algolia page number to request next.
     */
    public int pageNumber=0;
    public boolean isScrolling=false;

    @Override
    public void onBackPressed()
    {
        // The dispatcher runs any registered back callbacks; with none, it uses the activity's
        // default back handling.
        getOnBackPressedDispatcher().onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        emptyText=findViewById(R.id.empty_list);
        loadingBar=findViewById(R.id.loading);
        // Hidden at start; the Firestore listeners hide it again once a reply arrives.
        loadingBar.setVisibility(View.GONE);
        shimmerContainer = findViewById(R.id.shimmer_view_container);
        // The shimmer stands in for the list until InitialLoadListener receives a non-empty first
        // page.
        shimmerContainer.startShimmer();


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackground(ContextCompat.getDrawable(this,R.drawable.tool_bar_background));
        ActionBar ab = getSupportActionBar();
        // The up arrow arrives as android.R.id.home in onOptionsItemSelected.
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);


        ab.setTitle("البحث عن وصفة");
        firestore=FirebaseFirestore.getInstance();

        ixnoroList=findViewById(R.id.ixnoro_search_list);
        ixnoroList.setHasFixedSize(true);

        // Two columns; an item whose view type is 2 takes a whole row.
        ixnoroLayoutManager=new GridLayoutManager(this,2);
        ixnoroLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            // Returns 2 where ixnoroAdapter.getItemViewType gives 2 and 1 otherwise, so ixnoroAdapter
            // must be set whenever this list lays out.
            @Override
            public int getSpanSize(int position)
            {
                if(ixnoroAdapter.getItemViewType(position)== 2)
                    return 2;
                return 1;
            }
        });
        ixnoroList.setLayoutManager(ixnoroLayoutManager);

        searchResultsList=findViewById(R.id.searched_ixnoro_search_list);
        searchResultsList.setHasFixedSize(true);

        searchLayoutManager=new GridLayoutManager(this,2);
        // Same rule for the results grid. It reads searchAdapter, which onQueryTextSubmit creates
        // before the first Algolia request.
        searchLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                if(searchAdapter.getItemViewType(position)== 2)
                    return 2;
                return 1;
            }
        });
        searchResultsList.setLayoutManager(searchLayoutManager);

        // These resets match the ones onQueryTextChange makes before sending the same query.
        reachedEnd=false;
        wassafats=new ArrayList<>();
        isQuerying=true;
        // The limit of 8 matches the size < 8 checks that the listeners use to set reachedEnd.
        firestore.collection("Obsatia").whereEqualTo("status","ok").orderBy("key", Query.Direction.DESCENDING).limit(8).get().addOnSuccessListener(new InitialLoadListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu,menu);
        // The SearchView is the action view of the menu item.
        SearchView searchView=(SearchView)menu.findItem(R.id.action_search).getActionView();
        searchView.setQueryHint("بحث ...");

        // The listener gets the activity so it and its callbacks can reach all the shared fields.
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id=item.getItemId();
        if (id == android.R.id.home)
        {
            // The up arrow uses the same back handling as the device back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
