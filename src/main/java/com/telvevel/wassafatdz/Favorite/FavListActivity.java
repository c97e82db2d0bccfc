/*
 * Shows the recipes saved by this device in a two-column grid, 8 at a time. onCreate builds the
 * toolbar, the grid and a shimmer placeholder. It then reads the device's document in
 * "UsersFavData", keyed by the Android ID, and hands it to FavsLoadCallback. That callback queries
 * the first page, FavResultListener fills the adapter, and FavScrollListener fetches later pages.
 * All three share state through this activity's public fields: the id lists, the page window and
 * the loading, scrolled and allLoaded flags.
 */
package com.telvevel.wassafatdz.Favorite;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.telvevel.wassafatdz.Models.Obsatia;
import com.telvevel.wassafatdz.R;

import java.util.ArrayList;
import java.util.List;

import app.adapters.IxnoroAdapter;

public class FavListActivity extends AppCompatActivity
{
    public Context context = this;
    
    public FirebaseFirestore firestore;
    
    public ShimmerFrameLayout shimmerView;
    
    public TextView emptyView;
    
    public Toolbar toolbar;
    
    public RecyclerView recyclerView;
    
    public IxnoroAdapter adapter; 
    
    public GridLayoutManager layoutManager;
    
    /**
     * Backing list handed to the adapter; later pages are appended to this same list before
     * notifyDataSetChanged.
     */
    public ArrayList<Obsatia> wassafats;
    
    /**
     * All saved ids read from the favourites document; pages are cut from it with subList.
     */
    public List<String> favIds;
    
    /**
     * Ids of the current page, a subList view over favIds bounded by pageStart and pageEnd.
     */
    public List<String> pageIds;
    
    /**
     * Set by a drag, cleared when a page request starts, so one drag asks for at most one page.
     */
    public boolean userScrolled;
    
    /**
     * True while a page query is in flight; the scroll listener starts no new request until it is
     * false.
     */
    public boolean loading;
    
    /**
     * One-based page counter; pageNumber * 8 equals pageEnd and is compared with favIds.size() to
     * clamp the last page.
     */
    public int pageNumber = 1;
    
    /**
     * Half-open window [pageStart, pageEnd) into favIds, advanced by 8 per page: 0..8, then 8..16,
     * and so on.
     */
    public int pageStart = 0;
    
    public int pageEnd = 8;
    
    /**
     * Set once a page returns fewer than 8 documents or has no ids, after which scrolling loads
     * nothing.
     */
    public boolean allLoaded;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_list);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.tool_bar_background));
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
        ab.setTitle("الوصفات المحفوظة");

        // The Android ID is the document key under "UsersFavData", so favourites are stored per
        // device.
        String deviceID = Settings.Secure.getString(context.getContentResolver(),
        Settings.Secure.ANDROID_ID);

        recyclerView = findViewById(R.id.ixnoro_list);
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(this, 2);
        // The span lookup reads adapter, which is assigned only when FavResultListener receives
        // the first page.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() 
        {
            @Override
            public int getSpanSize(int i) 
            {
                // items of view type 2 span both columns
                int viewType = adapter.getItemViewType(i);
                if (viewType == 2) 
                {
                    return 2;
                }
                return 1;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        emptyView = findViewById(R.id.empty_list);

        shimmerView = findViewById(R.id.shimmer_view_container);
        // The shimmer runs until the first result arrives; FavResultListener stops and hides it.
        shimmerView.startShimmer();

        firestore = FirebaseFirestore.getInstance();

        wassafats = new ArrayList<>();

        firestore.collection("UsersFavData")
        .document(deviceID)
        .get()
        .addOnSuccessListener(new FavsLoadCallback(this));
    }

    @Override
    public void onBackPressed() 
    {
        // Back handling goes through the dispatcher, so registered back callbacks run before the
        // activity finishes.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // The toolbar's up arrow behaves the same as the back button.
            onBackPressed(); 
        }
        return super.onOptionsItemSelected(item);
    }
}
